/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.by.ttjj.eventbus;

public class LoginEvent {
}

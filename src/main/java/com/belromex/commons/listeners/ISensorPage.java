/*
 * Lets an implementer return a page name, given the current page name.
 */
package com.belromex.commons.listeners;

public interface ISensorPage {
    public String getSensorPageName(String currPageName);
}

/*
 * Holds a segment name and its score text, both null until set.
 */
package com.zy.zybkdatacenter.bean

class BkMatchSegment {
    var segmentName: String? = null
    var scoreVs: String? = null
}

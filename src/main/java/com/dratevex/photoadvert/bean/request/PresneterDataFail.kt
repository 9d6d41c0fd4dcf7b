/*
 * Outcome codes for a presenter load: success, no data, open failure, deletion or error.
 */
package com.dratevex.photoadvert.bean.request

enum class PresneterDataFail {
    SUCCESS,
    NODATA,
    OPEN_FAIL,
    DELETE,
    ERROR,
}

package com.zenretra.hads.file.ad;

/**
 * Parser for reports and plain requests: the body is handed on as its text.
 */
public class ReportCallback extends BaseParser<String> {

    @Override
    public Object parse(Object body) {
        return body == null ? null : body.toString();
    }
}

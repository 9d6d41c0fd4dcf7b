package com.dratevex.photoadvert.bean;

import com.dratevex.photoadvert.bean.request.BaseParameter;

/**
 * Request data for the unpaid orders of the user identified by token.
 */
public class UnPayOrderRequestBean extends BaseParameter {
}

/*
 * Empty presenter typed to ScanActivity, inheriting all behaviour from BasePresenter.
 */
package com.telnono.common;

import com.telnono.common.base.BasePresenter;

public class ScanPresenter extends BasePresenter<ScanActivity> {
}

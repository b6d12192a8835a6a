/*
 * Empty presenter tied to FilePreviewActivity, which creates it in getPresenter.
 */
package com.telnono.common;

import com.telnono.common.base.BasePresenter;

public class FilePreviewPresenter extends BasePresenter<FilePreviewActivity> {

}

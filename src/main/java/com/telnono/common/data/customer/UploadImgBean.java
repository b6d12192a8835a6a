package com.telnono.common.data.customer;

public class UploadImgBean {
}

package com.mellavo.camerastudy;

/**
 * Declares no fields, so no mipmap resource ID is available here.
 */
public final class R$mipmap {
}

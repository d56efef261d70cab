package com.mellavo.camerastudy;

/**
 * Declares no fields, so no style resource ID is available here.
 */
public final class R$style {
}

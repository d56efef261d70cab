package com.mellavo.camerastudy;

/**
 * Declares no fields, so no color resource ID is available here.
 */
public final class R$color {
}

package com.mellavo.camerastudy;

/**
 * Declares no fields, so no string resource ID is available here.
 */
public final class R$string {
}

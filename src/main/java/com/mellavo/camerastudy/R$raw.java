package com.mellavo.camerastudy;

/**
 * Declares no fields, so no raw resource ID is available here.
 */
public final class R$raw {
}

package com.mellavo.camerastudy;

/**
 * Declares no fields, so no layout resource ID is available here.
 */
public final class R$layout {
}

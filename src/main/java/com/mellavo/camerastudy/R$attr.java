package com.mellavo.camerastudy;

/**
 * Declares no fields, so no attr resource ID is available here.
 */
public final class R$attr {
}

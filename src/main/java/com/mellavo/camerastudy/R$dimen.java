package com.mellavo.camerastudy;

/**
 * Declares no fields, so no dimen resource ID is available here.
 */
public final class R$dimen {
}

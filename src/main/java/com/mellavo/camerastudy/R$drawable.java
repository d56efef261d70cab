package com.mellavo.camerastudy;

/**
 * Declares no fields, so no drawable resource ID is available here.
 */
public final class R$drawable {
}

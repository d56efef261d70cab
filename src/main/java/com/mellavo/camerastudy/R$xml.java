package com.mellavo.camerastudy;

/**
 * Declares no fields, so no xml resource ID is available here.
 */
public final class R$xml {
}

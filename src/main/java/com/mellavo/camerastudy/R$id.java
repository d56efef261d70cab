package com.mellavo.camerastudy;

/**
 * Declares no fields, so no view ID is available here.
 */
public final class R$id {
}

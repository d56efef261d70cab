package com.mellavo.camerastudy;

/**
 * Declares no fields, so no array resource ID is available here.
 */
public final class R$array {
}

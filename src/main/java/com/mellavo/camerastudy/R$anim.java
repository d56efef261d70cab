package com.mellavo.camerastudy;

/**
 * Declares no fields, so no anim resource ID is available here.
 */
public final class R$anim {
}

/*
 * Stand-in for LitePal's model base class (org.litepal:core, not served). The app's models only
 * extend it; nothing is saved through it.
 */
package org.litepal.crud;

public class LitePalSupport {
}

/*
 * Declares no methods of its own and only extends View.
 */
package com.ixberio.klikinapp.mvp.views;

public interface MapContainerView extends View {
}

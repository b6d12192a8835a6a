/*
 * Stand-in for tech.liujin's network-state manager (not served). Only the members the app calls are present.
 */
package tech.liujin.manager;

/**
 * Stand-in for tech.liujin's network-state listener (not served).
 */
public interface OnNetStateChangedListener {
    void onNetWorkStateChanged(int state);
}

/*
 * Listener called with the Service of a clicked item.
 */
package com.teltavia.user.interfaces;

import com.teltavia.user.classes.Service;

public interface ItemClickListener {
    void onItemClick(Service category);
}

/*
 * Forwards a button click to the builder's Event, reading it afresh on each click, and repaints
 * the current style when that event is an EventToggler; with no event, the click does nothing.
 */
package com.eltavel.Widget.customer;

import android.view.View;

import cn.leo.click.SingleClick;

class ToggleClickListener implements View.OnClickListener {

    final CNImageButton.ViewResourceBuilder builder;
    final CNImageButton button;

    ToggleClickListener(CNImageButton button, CNImageButton.ViewResourceBuilder builder) {
        this.button = button;
        this.builder = builder;

    }

    @Override
    @SingleClick
    public void onClick(View view) {

        if (this.builder.getEvent() != null) {

            this.builder.getEvent().onClick();

            if (this.builder.getEvent() instanceof CNImageButton.EventToggler) {
                button.toggleStatu();
            }
        }
    }

}

/*
 * Pop-up event for the reward confirmation dialog: on submit it passes the reward number it was
 * built with to the owning view's control listener, if one is set.
 */
package com.eltavel.Widget.customer;

import com.eltavel.Data.Interfaces.IPopEvent;

class CEditControlView$1$1 extends IPopEvent.ISimplePopEvent {
    final CEditControlView$1 parent;
    private final int rewardNumber;

    CEditControlView$1$1(CEditControlView$1 parent, int rewardNumber) {
        super();
        this.parent = parent;
        this.rewardNumber = rewardNumber;
    }

    @Override
    public void onSubmit() {
        if (parent.owner.controlListener != null) {
            parent.owner.controlListener.setvivRewardListener(rewardNumber);
        }
    }

}

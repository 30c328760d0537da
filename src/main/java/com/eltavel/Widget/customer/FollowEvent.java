/*
 * Click handler for the follow button. For a logged-in user it sends a follow or unfollow request
 * for the tribe and then flips the button's state; otherwise it opens LoginActivity.
 */
package com.eltavel.Widget.customer;

import android.content.Intent;

import cn.leo.click.SingleClick;

import com.eltavel.MVP.Entity.Model_Tribe;
import com.eltavel.MVP.Entity.ServiceI_Tribe;
import com.eltavel.MVP.Entity.ServiceI_User;
import com.eltavel.MVP.Users.LoginActivity;

class FollowEvent implements CNImageButton.Event {

    final ServiceI_Tribe serviceTribe;
    final Model_Tribe modelTribe;
    final CNImageButton button;

    FollowEvent(ServiceI_Tribe serviceTribe, Model_Tribe modelTribe, CNImageButton button) {
        this.serviceTribe = serviceTribe;
        this.modelTribe = modelTribe;
        this.button = button;
    }

    @SingleClick
    @Override
    public void onClick() {
        if (ServiceI_User.Service_User.isLogin()) {

            // The flag is read before the flip: false sends 1 and true sends 0, after which the
            // button shows the opposite style set.
            serviceTribe.onTribeFollow(String.valueOf(modelTribe.getId()), !(button.isClickStatus()) ? 1 : 0, modelTribe.getName(), null);
            // The shown state is flipped locally.
            button.setClickStatus(!button.isClickStatus());
        } else {
            button.getContext().startActivity(new Intent(button.getContext(), LoginActivity.class));
        }
    }


}

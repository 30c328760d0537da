/*
 * Bridge from the condition view to the car search. onSuccess turns the chosen scenario, price
 * text and level text into a request map and fires the adapter's shared builder with an
 * Adapter$1$1 callback. onRestoreTag resets one condition row, or all of them, back to its
 * defaults.
 */
package com.eltavel.MVP.Home.fragment;

import com.example.zeylibrary.utils.nor.__Check;
import com.eltavel.Utils.__Theme;
import com.eltavel.Widget.customer.CRecommendCarConditionView;
import com.eltavel.eltavel.R;

import java.util.HashMap;
import java.util.Map;

class CTab_RecommendCarFragment$Adapter$1 implements CRecommendCarConditionView.IEvent {
    final CTab_RecommendCarFragment.Adapter adapter;

    CTab_RecommendCarFragment$Adapter$1(CTab_RecommendCarFragment.Adapter param1) {
        this.adapter = param1;
    }

    public void onSuccess(String scenario, String pricerange, String levle) {
        this.adapter.fragment.cprogress.toggleState("type_loading");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", "");
        map.put("pageSize", "");
        map.put("bId", "");
        map.put("orderBy", "");
        // Blank arguments add no key, so the request carries only the conditions actually chosen.
        if (__Check.notBlank(scenario)) {
            map.put("use", this.adapter.mScenarioView.getIndex(scenario));
        }

        if (__Check.notBlank(pricerange)) {
            String[] prices;
            boolean isMax = false;
            // For an input such as "33-76万", the last 万 is cut off and the split gives priceFrom
            // 33 and priceTo 76. For "2-100万以上", isMatches flags the open upper end, so priceTo is
            // sent as 1000 instead.
            if (pricerange.lastIndexOf("万") != -1) {
                isMax = __Check.isMatches(pricerange, ".*以上");
                pricerange = pricerange.substring(0, pricerange.lastIndexOf("万"));
            }

            prices = pricerange.split("-");
            map.put("priceFrom", prices[0]);
            map.put("priceTo", isMax ? "1000" : prices[1]);
        }

        // classSize is the 1-based position of the level text in levelTextCarRecouses; for
        // example, "SUV" at index 6 sends 7, and text that matches no entry adds no key.
        if (__Check.notBlank(levle)) for (int i = 0, levelTextCarSize = adapter.levelTextCarRecouses.length; i < levelTextCarSize; i++) {
            if (adapter.levelTextCarRecouses[i].equals(levle)) {
                map.put("classSize", i + 1);
                break;
            }
        }

        // The one builder kept on the adapter is given the new map and a fresh callback on every
        // call.
        this.adapter.carsearchBuild.noReadCache().noRSCache().setMap(map).setUrl(R.string.do_carsearch_url).setRetrofitHttp(new CTab_RecommendCarFragment$Adapter$1$1(this)).create();
    }

    /**
     * Tags follow the adapter's TYPE constants: 1 is scenario, 2 is price and 3 is level. Tag 4
     * resets all three in that order and puts the placeholder text back on the button, which the
     * results listener treats as no result.
     */
    public void onRestoreTag(int tag) {
        switch (tag) {
            case 1:
                this.adapter.mScenarioView.restore();
                break;
            case 2:
                this.adapter.minView.setText("2万");
                this.adapter.maxView.setText("100万");
                this.adapter.rangeSeekBar.setValue(2.0F, 100.0F);
                break;
            case 3:
                // indexLevel -1 means no level is selected, so later rebinds of the level row
                // paint every label gray.
                this.adapter.indexLevel = -1;
                for (int i = 0, size = this.adapter.levelImgCars.size(); i < size; ++i) {
                    this.adapter.levelImgCars.get(i).setImageResource(this.adapter.levelImgCarRecouses[i]);
                    this.adapter.levelTxtCars.get(i).setTextColor(__Theme.getColor(R.attr.skin_gray));
                }
                break;
            case 4:
                this.onRestoreTag(1);
                this.onRestoreTag(2);
                this.onRestoreTag(3);
                this.adapter.subimt.setText(this.adapter.buttonStr);
                break;
        }

    }
}

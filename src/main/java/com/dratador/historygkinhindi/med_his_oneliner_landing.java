/*
 * Feeds landingPage the question and answer columns of one medieval one-liner array through the
 * launching intent, so the base screen shows them unchanged.
 */
package com.dratador.historygkinhindi;

import android.os.Bundle;

/**
 * The one-liners of the topic tapped in med_his_oneliner_main, shown by landingPage's own screen.
 */
public class med_his_oneliner_landing extends landingPage {

    protected String arrayName() {
        // Topic index 0 maps to "medieval_o_1".
        return "medieval_o_" + (med_his_oneliner_main.selectedPosition + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // landingPage's onCreate reads these extras, so they are put first.
        getIntent().putExtra("CustomQuestion", column(this, arrayName(), 0, 2));
        getIntent().putExtra("NewAnswer", column(this, arrayName(), 1, 2));
        super.onCreate(savedInstanceState);
    }
}

/*
 * Keeps the medieval extras setup and changes only the array, so topic 0 reads "modern_o_1".
 */
package com.dratador.historygkinhindi;

/**
 * The one-liners of the topic tapped in mod_his_oneliner_main.
 */
public class mod_his_oneliner_landing extends med_his_oneliner_landing {

    @Override
    protected String arrayName() {
        return "modern_o_" + (mod_his_oneliner_main.selectedIndex + 1);
    }
}

/*
 * Keeps medieval_level's level probing and click counting and swaps only the name prefix and topic
 * index, so counts go to "modern_level_(topic)".
 */
package com.dratador.historygkinhindi;

/**
 * Levels of the quiz topic tapped in modern_main, from the sets "modern_q_(topic)_(level)".
 */
public class modern_level extends medieval_level {

    @Override
    protected String section() {
        return "modern";
    }

    @Override
    protected int topic() {
        return modern_main.selectedIndex + 1;
    }
}

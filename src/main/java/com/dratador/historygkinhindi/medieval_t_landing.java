/*
 * Reuses the theory page screen. It points the screen at "medieval_t_(topic)_(page)" and takes its
 * title from medieval_t_level's topics, both by the last tapped zero-based indices.
 */
package com.dratador.historygkinhindi;

/**
 * Theory page of the topic tapped in medieval_t_level.
 */
public class medieval_t_landing extends ancient_t_landing {

    @Override
    protected String pageName() {
        return "medieval_t_" + (medieval_t_main.selectedIndex + 1) + "_" + (medieval_t_level.selectedIndex + 1);
    }

    @Override
    protected String pageTitle() {
        return medieval_t_level.topics[medieval_t_level.selectedIndex];
    }
}

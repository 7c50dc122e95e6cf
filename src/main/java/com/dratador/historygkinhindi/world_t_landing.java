/*
 * Reuses ancient_t_landing, naming the page from world_t_main's static selectedIndex counted from
 * one: index 1 gives world_t_2, titled titles[1].
 */
package com.dratador.historygkinhindi;

/**
 * Theory page of the topic tapped in world_t_main.
 */
public class world_t_landing extends ancient_t_landing {

    @Override
    protected String pageName() {
        return "world_t_" + (world_t_main.selectedIndex + 1);
    }

    @Override
    protected String pageTitle() {
        return world_t_main.titles[world_t_main.selectedIndex];
    }
}

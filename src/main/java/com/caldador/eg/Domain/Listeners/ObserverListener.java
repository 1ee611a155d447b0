package com.caldador.eg.Domain.Listeners;

/**
 * Told when the network connection comes or goes.
 */
public interface ObserverListener {

    void update(boolean internetConnectionExist);
}

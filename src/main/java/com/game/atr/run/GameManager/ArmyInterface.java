/*
 * Declares the share, ad, link and more-apps calls GameManager forwards.
 */
package com.game.atr.run.GameManager;

public interface ArmyInterface {
        void Appshare();
        void bannerad();
        void hidebannerad();
        void IntetalAd();
        void directlink();
        void moreapp();
}

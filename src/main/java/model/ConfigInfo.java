package model;

/** The config the game server gives at login. */
public class ConfigInfo {
    public ProductInfo billing = new ProductInfo();
}

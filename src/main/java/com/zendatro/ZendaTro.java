package com.zendatro;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ZendaTro.MOD_ID)
public class ZendaTro {

    public static final String MOD_ID = "zendatro";

    public static final Logger LOGGER = LoggerFactory.getLogger("ZendaTro");

    public ZendaTro() {
        // No common/server code is required for this mod: everything runs through mixins.
    }
}

package com.quamenix.ride;

/**
 * XML resource ids of type 0x15; backup_rules is 0x7F150000, entry 0.
 */
public final class R$xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082691;

    private R$xml() {}
}

package com.bigkoo.convenientbanner;

/**
 * Stand-in for the outside banner library, which no registry serves. The app only declares a
 * field of this type and never uses it.
 */
public class ConvenientBanner {
}

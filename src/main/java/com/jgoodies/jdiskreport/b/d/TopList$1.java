package com.jgoodies.jdiskreport.b.d;

// Parameter type of the comparators' package-level constructors.
class TopList$1 {}

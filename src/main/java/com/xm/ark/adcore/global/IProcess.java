/*
 * Holds a shared set of package names, filled with three decoded strings when the interface is
 * first loaded.
 */
package com.xm.ark.adcore.global;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {
    Set<String> excludedPackages = new HashSet<String>(){
        {
            add(StringDecoderUtil.decodeString(""));
            add(StringDecoderUtil.decodeString(""));
            add(StringDecoderUtil.decodeString(""));
        }
    };
}

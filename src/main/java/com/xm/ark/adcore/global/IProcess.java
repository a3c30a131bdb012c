/*
 * Holds a shared constant set of process names, filled by an anonymous HashSet initializer, so
 * equal names collapse into one entry.
 */
package com.xm.ark.adcore.global;

import com.quavafen.callshow.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {

    Set<String> PROCESS_NAMES =
            new HashSet<String>() {
                {
                    add(StringDecoder.decode(""));
                    add(StringDecoder.decode(""));
                    add(StringDecoder.decode(""));
                }
            };

}

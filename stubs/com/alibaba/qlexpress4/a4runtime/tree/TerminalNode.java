// Stand-in for QLExpress4's bundled ANTLR runtime (a terminal of the parse tree).
package com.alibaba.qlexpress4.a4runtime.tree;

public interface TerminalNode {
}

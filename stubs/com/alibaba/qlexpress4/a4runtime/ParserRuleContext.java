// Stand-in for the parse-tree node of QLExpress4's bundled ANTLR runtime, which no registry serves.
package com.alibaba.qlexpress4.a4runtime;

public class ParserRuleContext {
}

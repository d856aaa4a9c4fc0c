// Stand-in for QLExpress4's bundled ANTLR runtime (the visitor the generated QLParserVisitor extends).
package com.alibaba.qlexpress4.a4runtime.tree;

public interface ParseTreeVisitor<T> {
}

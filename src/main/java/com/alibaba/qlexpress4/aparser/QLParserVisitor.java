package com.alibaba.qlexpress4.aparser;

import com.alibaba.qlexpress4.a4runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link QLParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface QLParserVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a {@link QLParser.ProgramContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProgram(QLParser.ProgramContext ctx);
	/**
	 * Visit a {@link QLParser.BlockStatementsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockStatements(QLParser.BlockStatementsContext ctx);
	/**
	 * Visit a {@link QLParser.ImportPackContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitImportPack(QLParser.ImportPackContext ctx);
	/**
	 * Visit a {@link QLParser.ImportClsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitImportCls(QLParser.ImportClsContext ctx);
	/**
	 * Visit a {@link QLParser.MacroStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMacroStatement(QLParser.MacroStatementContext ctx);
	/**
	 * Visit a {@link QLParser.QlIfContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitQlIf(QLParser.QlIfContext ctx);
	/**
	 * Visit a {@link QLParser.TraditionalForStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTraditionalForStatement(QLParser.TraditionalForStatementContext ctx);
	/**
	 * Visit a {@link QLParser.WhileStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWhileStatement(QLParser.WhileStatementContext ctx);
	/**
	 * Visit a {@link QLParser.BreakContinueStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBreakContinueStatement(QLParser.BreakContinueStatementContext ctx);
	/**
	 * Visit a {@link QLParser.NextStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNextStatement(QLParser.NextStatementContext ctx);
	/**
	 * Visit a {@link QLParser.ForEachStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitForEachStatement(QLParser.ForEachStatementContext ctx);
	/**
	 * Visit a {@link QLParser.TryCatchContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTryCatch(QLParser.TryCatchContext ctx);
	/**
	 * Visit a {@link QLParser.TryFinallyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTryFinally(QLParser.TryFinallyContext ctx);
	/**
	 * Visit a {@link QLParser.ThrowStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitThrowStatement(QLParser.ThrowStatementContext ctx);
	/**
	 * Visit a {@link QLParser.ReturnStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReturnStatement(QLParser.ReturnStatementContext ctx);
	/**
	 * Visit a {@link QLParser.LocalVariableDeclarationStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLocalVariableDeclarationStatement(QLParser.LocalVariableDeclarationStatementContext ctx);
	/**
	 * Visit a {@link QLParser.FunctionStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFunctionStatement(QLParser.FunctionStatementContext ctx);
	/**
	 * Visit a {@link QLParser.EmptyStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEmptyStatement(QLParser.EmptyStatementContext ctx);
	/**
	 * Visit a {@link QLParser.ExpressionStatementContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpressionStatement(QLParser.ExpressionStatementContext ctx);
	/**
	 * Visit a {@link QLParser.ThenBodyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitThenBody(QLParser.ThenBodyContext ctx);
	/**
	 * Visit a {@link QLParser.ElseBodyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitElseBody(QLParser.ElseBodyContext ctx);
	/**
	 * Visit a {@link QLParser.LocalVariableDeclarationContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLocalVariableDeclaration(QLParser.LocalVariableDeclarationContext ctx);
	/**
	 * Visit a {@link QLParser.ForInitContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitForInit(QLParser.ForInitContext ctx);
	/**
	 * Visit a {@link QLParser.FormalOrInferredParameterListContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFormalOrInferredParameterList(QLParser.FormalOrInferredParameterListContext ctx);
	/**
	 * Visit a {@link QLParser.FormalOrInferredParameterContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFormalOrInferredParameter(QLParser.FormalOrInferredParameterContext ctx);
	/**
	 * Visit a {@link QLParser.CatchParamsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCatchParams(QLParser.CatchParamsContext ctx);
	/**
	 * Visit a {@link QLParser.TryCatchesContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTryCatches(QLParser.TryCatchesContext ctx);
	/**
	 * Visit a {@link QLParser.ClsValueContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitClsValue(QLParser.ClsValueContext ctx);
	/**
	 * Visit a {@link QLParser.CustomPathContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCustomPath(QLParser.CustomPathContext ctx);
	/**
	 * Visit a {@link QLParser.VarIdContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVarId(QLParser.VarIdContext ctx);
	/**
	 * Visit a {@link QLParser.FieldIdContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFieldId(QLParser.FieldIdContext ctx);
	/**
	 * Visit a {@link QLParser.OpIdContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOpId(QLParser.OpIdContext ctx);
	/**
	 * Visit a {@link QLParser.LeftHandSideContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLeftHandSide(QLParser.LeftHandSideContext ctx);
	/**
	 * Visit a {@link QLParser.VariableDeclaratorIdContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableDeclaratorId(QLParser.VariableDeclaratorIdContext ctx);
	/**
	 * Visit a {@link QLParser.AssignOperatorContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssignOperator(QLParser.AssignOperatorContext ctx);
	/**
	 * Visit a {@link QLParser.ExpressionContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitExpression(QLParser.ExpressionContext ctx);
	/**
	 * Visit a {@link QLParser.EValueContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitEValue(QLParser.EValueContext ctx);
	/**
	 * Visit a {@link QLParser.LeftAssoContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLeftAsso(QLParser.LeftAssoContext ctx);
	/**
	 * Visit a {@link QLParser.TypeExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeExpr(QLParser.TypeExprContext ctx);
	/**
	 * Visit a {@link QLParser.GroupExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitGroupExpr(QLParser.GroupExprContext ctx);
	/**
	 * Visit a {@link QLParser.BlockExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlockExpr(QLParser.BlockExprContext ctx);
	/**
	 * Visit a {@link QLParser.ListExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListExpr(QLParser.ListExprContext ctx);
	/**
	 * Visit a {@link QLParser.MapExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMapExpr(QLParser.MapExprContext ctx);
	/**
	 * Visit a {@link QLParser.FieldAccessContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitFieldAccess(QLParser.FieldAccessContext ctx);
	/**
	 * Visit a {@link QLParser.MethodAccessContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMethodAccess(QLParser.MethodAccessContext ctx);
	/**
	 * Visit a {@link QLParser.OptionalFieldAccessContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOptionalFieldAccess(QLParser.OptionalFieldAccessContext ctx);
	/**
	 * Visit a {@link QLParser.NewInitArrExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNewInitArrExpr(QLParser.NewInitArrExprContext ctx);
	/**
	 * Visit a {@link QLParser.MethodInvokeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMethodInvoke(QLParser.MethodInvokeContext ctx);
	/**
	 * Visit a {@link QLParser.OptionalMethodInvokeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOptionalMethodInvoke(QLParser.OptionalMethodInvokeContext ctx);
	/**
	 * Visit a {@link QLParser.SpreadMethodInvokeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSpreadMethodInvoke(QLParser.SpreadMethodInvokeContext ctx);
	/**
	 * Visit a {@link QLParser.SpreadFieldAccessContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSpreadFieldAccess(QLParser.SpreadFieldAccessContext ctx);
	/**
	 * Visit a {@link QLParser.NewEmptyArrExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNewEmptyArrExpr(QLParser.NewEmptyArrExprContext ctx);
	/**
	 * Visit a {@link QLParser.BaseExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBaseExpr(QLParser.BaseExprContext ctx);
	/**
	 * Visit a {@link QLParser.TernaryExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTernaryExpr(QLParser.TernaryExprContext ctx);
	/**
	 * Visit a {@link QLParser.SuffixExpressContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSuffixExpress(QLParser.SuffixExpressContext ctx);
	/**
	 * Visit a {@link QLParser.PrefixExpressContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrefixExpress(QLParser.PrefixExpressContext ctx);
	/**
	 * Visit a {@link QLParser.NewObjExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNewObjExpr(QLParser.NewObjExprContext ctx);
	/**
	 * Visit a {@link QLParser.CallExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCallExpr(QLParser.CallExprContext ctx);
	/**
	 * Visit a {@link QLParser.IndexExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIndexExpr(QLParser.IndexExprContext ctx);
	/**
	 * Visit a {@link QLParser.BinaryopContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBinaryop(QLParser.BinaryopContext ctx);
	/**
	 * Visit a {@link QLParser.LambdaExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLambdaExpr(QLParser.LambdaExprContext ctx);
	/**
	 * Visit a {@link QLParser.TryCatchExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTryCatchExpr(QLParser.TryCatchExprContext ctx);
	/**
	 * Visit a {@link QLParser.IfExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIfExpr(QLParser.IfExprContext ctx);
	/**
	 * Visit a {@link QLParser.CastExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitCastExpr(QLParser.CastExprContext ctx);
	/**
	 * Visit a {@link QLParser.VarIdExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVarIdExpr(QLParser.VarIdExprContext ctx);
	/**
	 * Visit a {@link QLParser.ContextSelectExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitContextSelectExpr(QLParser.ContextSelectExprContext ctx);
	/**
	 * Visit a {@link QLParser.ConstExprContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitConstExpr(QLParser.ConstExprContext ctx);
	/**
	 * Visit a {@link QLParser.LambdaParametersContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLambdaParameters(QLParser.LambdaParametersContext ctx);
	/**
	 * Visit a {@link QLParser.TypeArgumentsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeArguments(QLParser.TypeArgumentsContext ctx);
	/**
	 * Visit a {@link QLParser.TypeArgumentListContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeArgumentList(QLParser.TypeArgumentListContext ctx);
	/**
	 * Visit a {@link QLParser.TypeArgumentContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitTypeArgument(QLParser.TypeArgumentContext ctx);
	/**
	 * Visit a {@link QLParser.WildcardContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWildcard(QLParser.WildcardContext ctx);
	/**
	 * Visit a {@link QLParser.WildcardBoundsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWildcardBounds(QLParser.WildcardBoundsContext ctx);
	/**
	 * Visit a {@link QLParser.ArgumentListContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArgumentList(QLParser.ArgumentListContext ctx);
	/**
	 * Visit a {@link QLParser.DimExprsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDimExprs(QLParser.DimExprsContext ctx);
	/**
	 * Visit a {@link QLParser.VariableDeclaratorListContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableDeclaratorList(QLParser.VariableDeclaratorListContext ctx);
	/**
	 * Visit a {@link QLParser.VariableDeclaratorContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableDeclarator(QLParser.VariableDeclaratorContext ctx);
	/**
	 * Visit a {@link QLParser.VariableInitializerListContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableInitializerList(QLParser.VariableInitializerListContext ctx);
	/**
	 * Visit a {@link QLParser.VariableInitializerContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableInitializer(QLParser.VariableInitializerContext ctx);
	/**
	 * Visit a {@link QLParser.ArrayInitializerContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitArrayInitializer(QLParser.ArrayInitializerContext ctx);
	/**
	 * Visit a {@link QLParser.PrimitiveTypeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrimitiveType(QLParser.PrimitiveTypeContext ctx);
	/**
	 * Visit a {@link QLParser.DeclTypeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclType(QLParser.DeclTypeContext ctx);
	/**
	 * Visit a {@link QLParser.DimsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDims(QLParser.DimsContext ctx);
	/**
	 * Visit a {@link QLParser.DeclTypeNoArrContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDeclTypeNoArr(QLParser.DeclTypeNoArrContext ctx);
	/**
	 * Visit a {@link QLParser.ClsTypeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitClsType(QLParser.ClsTypeContext ctx);
	/**
	 * Visit a {@link QLParser.ClsTypeNoTypeArgumentsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitClsTypeNoTypeArguments(QLParser.ClsTypeNoTypeArgumentsContext ctx);
	/**
	 * Visit a {@link QLParser.ReferenceTypeContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitReferenceType(QLParser.ReferenceTypeContext ctx);
	/**
	 * Visit a {@link QLParser.SingleIndexContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSingleIndex(QLParser.SingleIndexContext ctx);
	/**
	 * Visit a {@link QLParser.SliceIndexContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSliceIndex(QLParser.SliceIndexContext ctx);
	/**
	 * Visit a {@link QLParser.StringExpressionContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStringExpression(QLParser.StringExpressionContext ctx);
	/**
	 * Visit a {@link QLParser.PrimaryContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrimary(QLParser.PrimaryContext ctx);
	/**
	 * Visit a {@link QLParser.LiteralContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitLiteral(QLParser.LiteralContext ctx);
	/**
	 * Visit a {@link QLParser.BoolenLiteralContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBoolenLiteral(QLParser.BoolenLiteralContext ctx);
	/**
	 * Visit a {@link QLParser.DoubleQuoteStringLiteralContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitDoubleQuoteStringLiteral(QLParser.DoubleQuoteStringLiteralContext ctx);
	/**
	 * Visit a {@link QLParser.ListItemsContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitListItems(QLParser.ListItemsContext ctx);
	/**
	 * Visit a {@link QLParser.MapEntriesContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMapEntries(QLParser.MapEntriesContext ctx);
	/**
	 * Visit a {@link QLParser.MapEntryContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMapEntry(QLParser.MapEntryContext ctx);
	/**
	 * Visit a {@link QLParser.StringKeyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitStringKey(QLParser.StringKeyContext ctx);
	/**
	 * Visit a {@link QLParser.QuoteStringKeyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitQuoteStringKey(QLParser.QuoteStringKeyContext ctx);
	/**
	 * Visit a {@link QLParser.IdKeyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdKey(QLParser.IdKeyContext ctx);
	/**
	 * Visit a {@link QLParser.IdMapKeyContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitIdMapKey(QLParser.IdMapKeyContext ctx);
	/**
	 * Visit a {@link QLParser.NewlinesContext} parse tree node.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNewlines(QLParser.NewlinesContext ctx);
}

/*
 * Reads product, price, stock and category data from the Room database held in db and returns
 * MultipleQueryProduct objects, or plain spec id strings, through Kotlin suspend continuations.
 * Each query method builds or receives SQL, binds its arguments into a pooled RoomSQLiteQuery, and
 * hands a Callable to CoroutinesRoom.execute, which runs the read and resumes $completion with the
 * mapped result. The fixed-SQL methods read columns by position, so each SELECT list and its
 * cursor reads must stay in the same order. The two methods that take a caller-built
 * SupportSQLiteQuery look columns up by name instead. Three methods hand their work to bodies
 * declared in the XSaleProductDao interface, and one of those runs inside a database transaction.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The suppression covers every method in the class, so code added here will not surface unchecked
 * or deprecation warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XSaleProductDao_Impl implements XSaleProductDao {
  // The one database that every query and transaction in this class runs against. It is assigned
  // once in the constructor and never replaced, so all methods share it.
  private final RoomDatabase db;

  // Only stores the database the DAO is bound to. Nothing is queried here, so construction does no
  // database I/O.
  public XSaleProductDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Runs the XSaleProductDao interface's own body for this method inside
  // RoomDatabaseKt.withTransaction. Every query that body issues through this DAO therefore sees
  // one consistent database state, and if the body throws, the transaction is not committed. All
  // arguments pass through unchanged. The lambda's continuation __cont is what the inner call
  // resumes, and $completion is resumed only once the transaction block has finished.
  @Override
  public Object loadLabelListByCid(final List<String> goodsIgnoreCodes, final String cId,
      final boolean onlyFB, final int pIndex, final int row,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    // XSaleProductDao_Impl.this is passed as the receiver so the interface body calls back into
    // the query methods of this same instance, on the same database and inside the same
    // transaction, rather than into some other DAO.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> XSaleProductDao.DefaultImpls.loadLabelListByCid(XSaleProductDao_Impl.this, goodsIgnoreCodes, cId, onlyFB, pIndex, row, __cont), $completion);
  }

  // Returns the specId of every category-relation row linked to the category whose id is cid. Only
  // rows whose category and relation both carry dataStatus '1' are kept. The SQL has no ORDER BY,
  // so callers get whatever order SQLite produces. There is no DISTINCT, so a spec linked twice to
  // the same category appears twice in the list.
  @Override
  public Object loadSpecIdByCid(final String cid,
      final Continuation<? super List<String>> $completion) {
    // The category is joined to its relation rows on pc.id = pr.categoryId. Both dataStatus
    // filters sit in WHERE, and because the join is INNER, a category with a dataStatus other than
    // '1' yields no rows at all, even if its relations are active. The leading and trailing
    // whitespace is part of the SQL text and has no effect.
    final String _sql = "\n"
            + "            SELECT pr.specId FROM pos_product_category pc\n"
            + "                INNER JOIN pos_product_category_relation pr ON pc.id = pr.categoryId\n"
            + "                WHERE\n"
            + "                    pc.id = ?\n"
            + "                    AND pc.dataStatus = '1'\n"
            + "                    AND pr.dataStatus = '1'\n"
            + "        ";
    // Acquires a pooled statement sized for exactly one argument. It has to go back to the pool
    // once the cursor is finished, which the finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cid is bound as SQL NULL. Since pc.id = NULL is never true, the result is then an
    // empty list rather than an error.
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // A new signal is made for every call and handed to CoroutinesRoom.execute along with the
    // Callable. The false argument means the read is not wrapped in a transaction of its own.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // maybeCopy is false, so the rows are read straight from this cursor rather than copied
        // into memory first. The cursor lives only within this call.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The cursor's row count sizes the ArrayList, so adding every row never triggers a
          // resize.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and does
          // nothing on an empty cursor.
          while (_cursor.moveToNext()) {
            final String _item;
            // The explicit isNull check maps SQL NULL to Java null without relying on how
            // getString treats a null column. Such nulls are added to the list as they are, so
            // callers may meet null entries.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released. release returns the statement
          // to the pool, where another call may rebind it, so _statement must not be touched after
          // this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages through store-product rows whose specId is in specIds and whose barcode is not in
  // goodsIgnoreCodes. Each row is joined with product, category, brand, unit, extra, spec and
  // inventory data. onlyFB limits rows to weightWay 1 or 2, sortType picks one of seven orderings,
  // and pIndex and row become the LIMIT offset and count. The SQL is rebuilt on every call because
  // each IN list gets one placeholder per element, so the list sizes set both the SQL text and the
  // argument count.
  @Override
  public Object loadProductBySid(final List<String> goodsIgnoreCodes, final boolean onlyFB,
      final String sortType, final List<String> specIds, final int pIndex, final int row,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    // StringUtil gives an empty builder. Fragments are appended in SELECT order, and the cursor
    // reads inside call depend on that order: column 0 is p.id and column 23 is specName.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The first eleven columns come straight from pos_product p. Their position in this list is
    // their cursor index, from 0 for id to 10 for brandId.
    _stringBuilder.append("SELECT p.id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.pName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.barCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.mnemonicCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.coverImageAddress,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.pType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.weightWay,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.subNo,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.shortName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.categoryId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.brandId,");
    _stringBuilder.append("\n");
    // specId, salePrice and vipPrice come from ps, the pos_product_store_relation row, not from p.
    // That is why one product can yield several rows that differ in spec and price.
    _stringBuilder.append("                  ps.specId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.salePrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.vipPrice,");
    _stringBuilder.append("\n");
    // The IFNULL defaults apply when a LEFT JOIN finds no usable row. A product with no extra row
    // whose dataStatus is '1' reads overSellFlag '1' and timePriceFlag, packageType and specType
    // '0'. A product with no inventory row reads invNum 0.0. A missing brand, unit or spec row
    // gives an empty brandName, unitName or specName.
    _stringBuilder.append("               IFNULL(pe.overSellFlag,\"1\") AS overSellFlag,");
    _stringBuilder.append("\n");
    // invNum is numeric in SQL but is read with getString below, so a product with no inventory
    // row reaches the caller as the text SQLite produces for 0.0.
    _stringBuilder.append("               IFNULL(pi.invNum,0.0) AS invNum,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pc.pcName, \"\") AS categoryName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pb.pbName, \"\") AS brandName,");
    _stringBuilder.append("\n");
    // unitId is taken from pu.id, not from p.unitId. It is therefore an empty string whenever the
    // unit row is missing or its dataStatus is not '1', even if the product itself names a unit.
    _stringBuilder.append("               IFNULL(pu.id, \"\") AS unitId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pu.puName, \"\") AS unitName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.timePriceFlag,\"0\") AS timePriceFlag,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.packageType,\"0\") AS packageType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.specType,\"0\") AS specType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(sp.specName,\"\") AS specName");
    _stringBuilder.append("\n");
    // The store relation ps drives the query: each output row starts from one ps row. A ps row
    // with no matching product is dropped by the INNER JOIN that follows.
    _stringBuilder.append("             FROM pos_product_store_relation ps  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             INNER JOIN pos_product p ON ps.productId = p.id   ");
    _stringBuilder.append("\n");
    // These two INNER JOINs require the spec to sit in at least one category with dataStatus '1'
    // and pcType '0'. Specs with no such category are excluded entirely. A spec linked to two such
    // categories yields two rows, each carrying one category's pcName.
    _stringBuilder.append("             INNER JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND  pcr.dataStatus = '1'");
    _stringBuilder.append("\n");
    // The pcType '0' condition means categories of any other type neither qualify a spec here nor
    // supply its categoryName.
    _stringBuilder.append("             INNER JOIN pos_product_category pc ON pcr.categoryId = pc.id AND  pc.dataStatus = '1' AND pc.pcType = '0' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND  pb.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND  pu.dataStatus = '1'");
    _stringBuilder.append("\n");
    // Each LEFT JOIN carries its status filter in the ON clause, not in WHERE. An inactive brand,
    // unit, extra or spec row therefore only leaves its columns NULL, which IFNULL then replaces;
    // it does not remove the product from the result.
    _stringBuilder.append("             LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND  pe.dataStatus = '1'");
    _stringBuilder.append("\n");
    // pos_product_spec is matched on productId alone, so a product with several spec rows whose
    // psStatus is '1' produces one output row per spec row, each carrying that row's specName.
    _stringBuilder.append("             LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND  sp.psStatus = '1'");
    _stringBuilder.append("\n");
    // Inventory is matched on both product and specId, and any dataStatus other than '99'
    // qualifies, so invNum is read per spec of the store row.
    _stringBuilder.append("             LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'");
    _stringBuilder.append("\n");
    // The WHERE clause has four filters. Two of them contain placeholders whose count depends on
    // the sizes of the two lists.
    _stringBuilder.append("            WHERE ");
    _stringBuilder.append("\n");
    // Argument 1 holds onlyFB as 0 or 1. With 0 the left side is true and every weightWay passes.
    // With 1 only products whose weightWay is 1 or 2 remain.
    _stringBuilder.append("                (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 OR p.weightWay IN (1, 2))");
    _stringBuilder.append("\n");
    // Placeholders for specIds start at argument 2. appendPlaceholders writes one question mark
    // per element, separated by commas, so three ids give IN (?,?,?). An empty list writes nothing
    // and leaves IN ().
    _stringBuilder.append("                AND ps.specId IN (");
    // The size is read once here and reused for every binding offset below, so the list must keep
    // that size until the bind loop has run. A null list throws here, before any SQL is run.
    final int _inputSize = specIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // pStatus '1' checks the product's own status. This is independent of the store row's
    // spStatus, which is checked two lines further on.
    _stringBuilder.append("                AND p.pStatus ='1' ");
    _stringBuilder.append("\n");
    // A null entry in goodsIgnoreCodes is bound as NULL. Under SQL's NOT IN rules that makes the
    // test NULL instead of true for every barcode not in the list, so no row would pass. A product
    // whose own barCode is NULL also fails a non-empty NOT IN list.
    _stringBuilder.append("                AND p.barCode NOT IN (");
    final int _inputSize_1 = goodsIgnoreCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // Every other fixed product query in this class accepts only spStatus '1'; this one also
    // accepts '3'.
    _stringBuilder.append("                AND ps.spStatus IN ('1','3') ");
    _stringBuilder.append("\n");
    // Each CASE returns its sort key only when sortType equals its literal, and NULL otherwise. A
    // key that is NULL on every row leaves the order unchanged, so at most one of the seven keys
    // takes effect. For example, 'price_desc' makes only the sixth CASE return ps.salePrice, and
    // rows sort by salePrice descending.
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // There are seven separate placeholders even though all of them receive the same sortType,
    // because each question mark is its own positional argument. They are bound at 2+n+m through
    // 8+n+m, where n and m are the sizes of the two lists.
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'create_date_asc' THEN p.createDate END ASC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'create_date_desc' THEN p.createDate END DESC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    // The name orderings sort on p.pinyinCode, a column this SELECT does not return, so the sorted
    // values cannot be read back from the results.
    _stringBuilder.append(" = 'name_asc' THEN p.pinyinCode END ASC, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'name_desc' THEN p.pinyinCode END DESC, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'price_asc' THEN ps.salePrice END ASC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'price_desc' THEN ps.salePrice END DESC,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                CASE WHEN ");
    _stringBuilder.append("?");
    // 'custom' casts showNumber to INTEGER before sorting. As a result, '10' comes before '9' in
    // this descending order; compared as text, '9' would come first.
    _stringBuilder.append(" = 'custom' THEN CAST(ps.showNumber AS INTEGER) END DESC");
    _stringBuilder.append("\n");
    // SQLite reads LIMIT a, b as "skip a rows, then return at most b". pIndex is therefore a row
    // offset, not a page number: pIndex 20 with row 10 returns result rows 21 to 30.
    _stringBuilder.append("                LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    // The trailing semicolon ends the single statement; nothing follows it.
    _stringBuilder.append(";");
    // The text depends only on the two list sizes, so calls whose lists have the same sizes
    // produce identical SQL.
    final String _sql = _stringBuilder.toString();
    // The argument count is 1 for onlyFB, plus one per spec id, plus one per ignored barcode, plus
    // 7 sort placeholders, plus 2 for LIMIT. With 3 spec ids and 2 ignored codes that is
    // 1+3+2+7+1+1 = 15, which is also the last index bound, for row.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 7 + 1 + 1;
    // The pooled statement is sized for every argument. Each index bound below must fall between 1
    // and _argCount, so this count and the index arithmetic have to be kept in step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // onlyFB is bound as the integer 1 or 0 so that the "? = 0" test in WHERE compares numbers.
    _statement.bindLong(_argIndex, onlyFB ? 1L : 0L);
    _argIndex = 2;
    // Null spec ids are bound as NULL. Since specId IN (NULL) never matches, such entries select
    // nothing.
    for (String _item : specIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The start index is recomputed from the spec id count rather than taken from the loop
    // counter. With 3 spec ids, the ignored barcodes take arguments 5 and 6.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : goodsIgnoreCodes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // This is the first sortType slot. With 3 spec ids and 2 ignored codes it is argument 7, and
    // the six copies that follow fill 8 through 13.
    _argIndex = 2 + _inputSize + _inputSize_1;
    // A null sortType makes each "? = literal" comparison NULL, so every CASE yields NULL and rows
    // come back in no defined order. Any string other than the seven literals behaves the same
    // way.
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    _argIndex = 3 + _inputSize + _inputSize_1;
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    _argIndex = 4 + _inputSize + _inputSize_1;
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    _argIndex = 5 + _inputSize + _inputSize_1;
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    _argIndex = 6 + _inputSize + _inputSize_1;
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    _argIndex = 7 + _inputSize + _inputSize_1;
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    _argIndex = 8 + _inputSize + _inputSize_1;
    if (sortType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortType);
    }
    // pIndex goes to the LIMIT offset at 9+n+m (14 in the 3-and-2 example), and row goes to the
    // count at 10+n+m (15), which is the last argument.
    _argIndex = 9 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, pIndex);
    _argIndex = 10 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, row);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable captures _statement with all its bindings and runs the query only when execute
    // invokes it. Nothing rebinds the statement in between.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MultipleQueryProduct>>() {
      @Override
      public List<MultipleQueryProduct> call() throws Exception {
        // The whole result set is read inside this call, and the cursor is closed before the list
        // is returned.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each cursor row becomes a new MultipleQueryProduct filled by column position. Every
          // value, including numeric ones such as salePrice and invNum, is read as a String, and
          // SQL NULL becomes Java null.
          final List<MultipleQueryProduct> _result = new ArrayList<MultipleQueryProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MultipleQueryProduct _item_2;
            // Each row gets a fresh object, and the DAO keeps no reference to it after returning
            // the list.
            _item_2 = new MultipleQueryProduct();
            final String _tmpId;
            // Index 0 is p.id because it is the first SELECT column. All 24 indexes in this loop
            // follow the SELECT list, so adding or reordering a column there needs the same change
            // in these reads.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item_2.setId(_tmpId);
            final String _tmpPName;
            if (_cursor.isNull(1)) {
              _tmpPName = null;
            } else {
              _tmpPName = _cursor.getString(1);
            }
            _item_2.setPName(_tmpPName);
            final String _tmpBarCode;
            if (_cursor.isNull(2)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(2);
            }
            _item_2.setBarCode(_tmpBarCode);
            final String _tmpMnemonicCode;
            if (_cursor.isNull(3)) {
              _tmpMnemonicCode = null;
            } else {
              _tmpMnemonicCode = _cursor.getString(3);
            }
            _item_2.setMnemonicCode(_tmpMnemonicCode);
            final String _tmpCoverImageAddress;
            if (_cursor.isNull(4)) {
              _tmpCoverImageAddress = null;
            } else {
              _tmpCoverImageAddress = _cursor.getString(4);
            }
            _item_2.setCoverImageAddress(_tmpCoverImageAddress);
            final String _tmpPType;
            if (_cursor.isNull(5)) {
              _tmpPType = null;
            } else {
              _tmpPType = _cursor.getString(5);
            }
            _item_2.setPType(_tmpPType);
            final String _tmpWeightWay;
            if (_cursor.isNull(6)) {
              _tmpWeightWay = null;
            } else {
              _tmpWeightWay = _cursor.getString(6);
            }
            // weightWay is handed over as text, although the WHERE clause compares it with the
            // numbers 1 and 2.
            _item_2.setWeightWay(_tmpWeightWay);
            final String _tmpSubNo;
            if (_cursor.isNull(7)) {
              _tmpSubNo = null;
            } else {
              _tmpSubNo = _cursor.getString(7);
            }
            _item_2.setSubNo(_tmpSubNo);
            final String _tmpShortName;
            if (_cursor.isNull(8)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(8);
            }
            _item_2.setShortName(_tmpShortName);
            final String _tmpCategoryId;
            if (_cursor.isNull(9)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(9);
            }
            _item_2.setCategoryId(_tmpCategoryId);
            final String _tmpBrandId;
            if (_cursor.isNull(10)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(10);
            }
            _item_2.setBrandId(_tmpBrandId);
            final String _tmpSpecId;
            if (_cursor.isNull(11)) {
              _tmpSpecId = null;
            } else {
              _tmpSpecId = _cursor.getString(11);
            }
            // specId is taken from the ps row. It is the field that tells apart two rows of the
            // same product.
            _item_2.setSpecId(_tmpSpecId);
            final String _tmpSalePrice;
            if (_cursor.isNull(12)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(12);
            }
            // Prices are passed on as the strings the cursor returns; no parsing or rounding
            // happens here.
            _item_2.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(13)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(13);
            }
            _item_2.setVipPrice(_tmpVipPrice);
            final String _tmpOverSellFlag;
            if (_cursor.isNull(14)) {
              _tmpOverSellFlag = null;
            } else {
              _tmpOverSellFlag = _cursor.getString(14);
            }
            // Columns 14 to 23 come from IFNULL expressions, so they carry the defaults described
            // in the SELECT whenever the joined row is absent.
            _item_2.setOverSellFlag(_tmpOverSellFlag);
            final String _tmpInvNum;
            if (_cursor.isNull(15)) {
              _tmpInvNum = null;
            } else {
              _tmpInvNum = _cursor.getString(15);
            }
            // invNum is set from the text form of the inventory value, or of 0.0 when there is no
            // inventory row.
            _item_2.setInvNum(_tmpInvNum);
            final String _tmpCategoryName;
            if (_cursor.isNull(16)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(16);
            }
            _item_2.setCategoryName(_tmpCategoryName);
            final String _tmpBrandName;
            if (_cursor.isNull(17)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(17);
            }
            _item_2.setBrandName(_tmpBrandName);
            final String _tmpUnitId;
            if (_cursor.isNull(18)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(18);
            }
            _item_2.setUnitId(_tmpUnitId);
            final String _tmpUnitName;
            if (_cursor.isNull(19)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(19);
            }
            _item_2.setUnitName(_tmpUnitName);
            final String _tmpTimePriceFlag;
            if (_cursor.isNull(20)) {
              _tmpTimePriceFlag = null;
            } else {
              _tmpTimePriceFlag = _cursor.getString(20);
            }
            _item_2.setTimePriceFlag(_tmpTimePriceFlag);
            final String _tmpPackageType;
            if (_cursor.isNull(21)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(21);
            }
            _item_2.setPackageType(_tmpPackageType);
            final String _tmpSpecType;
            if (_cursor.isNull(22)) {
              _tmpSpecType = null;
            } else {
              _tmpSpecType = _cursor.getString(22);
            }
            _item_2.setSpecType(_tmpSpecType);
            final String _tmpSpecName;
            if (_cursor.isNull(23)) {
              _tmpSpecName = null;
            } else {
              _tmpSpecName = _cursor.getString(23);
            }
            _item_2.setSpecName(_tmpSpecName);
            // Rows are appended in cursor order, which is the ORDER BY that sortType selected, and
            // then cut down by LIMIT.
            _result.add(_item_2);
          }
          // An empty result, including the result when specIds is empty, gives an empty list and
          // never null.
          return _result;
        } finally {
          // The finally block runs even if a cursor read throws, so the cursor is closed and the
          // pooled statement returned on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up products with spStatus '1' and pStatus '1' whose barcode is in barcodes. It returns
  // the same 24 columns and defaults as loadProductBySid, but with no paging and a fixed order of
  // categoryId then barCode. The category tables are LEFT JOINed, so products without an active
  // pcType '0' category still come back, with an empty categoryName. The barcode comparison uses
  // the column's own collation, without the COLLATE NOCASE that queryOneProductByCode applies.
  @Override
  public Object queryNoCodeProductByCode(final List<String> barcodes,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    // The SELECT list below has the same columns in the same order as loadProductBySid's, but it
    // is a separate copy; editing one does not change the other.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT p.id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.pName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.barCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.mnemonicCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.coverImageAddress,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.pType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.weightWay,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.subNo,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.shortName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.categoryId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.brandId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.specId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.salePrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.vipPrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.overSellFlag,\"1\") AS overSellFlag,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pi.invNum,0.0) AS invNum,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pc.pcName, \"\") AS categoryName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pb.pbName, \"\") AS brandName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pu.id, \"\") AS unitId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pu.puName, \"\") AS unitName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.timePriceFlag,\"0\") AS timePriceFlag,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.packageType,\"0\") AS packageType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.specType,\"0\") AS specType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(sp.specName,\"\") AS specName");
    _stringBuilder.append("\n");
    _stringBuilder.append("             FROM pos_product_store_relation ps  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             INNER JOIN pos_product p ON ps.productId = p.id   ");
    _stringBuilder.append("\n");
    // LEFT rather than INNER: a spec with no active category relation keeps its row, and its pc
    // columns come back NULL, which IFNULL turns into an empty categoryName.
    _stringBuilder.append("             LEFT JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND  pcr.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_category pc ON pcr.categoryId = pc.id AND  pc.dataStatus = '1' AND pc.pcType = '0' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND  pb.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND  pu.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND  pe.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND  sp.psStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    // Only spStatus '1' qualifies here, so store rows with status '3' are excluded, whereas
    // loadProductBySid accepts them.
    _stringBuilder.append("                ps.spStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("                AND p.pStatus ='1' ");
    _stringBuilder.append("\n");
    // There is one placeholder per barcode. An empty list leaves IN (), which matches nothing, so
    // the query returns no rows.
    _stringBuilder.append("                AND p.barCode in (");
    final int _inputSize = barcodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    // Rows are grouped by categoryId and then barCode. Rows that share both keys, such as several
    // specs of one product, keep no defined order among themselves.
    _stringBuilder.append("                p.categoryId, p.barCode;");
    final String _sql = _stringBuilder.toString();
    // The barcode placeholders are the only arguments, so the count is just the list size: 4
    // barcodes give 4 arguments, bound at 1 to 4.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1 and advances once per element, in the list's iteration order, which
    // matches the order in which the placeholders were written.
    for (String _item : barcodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This runs the same way as the other fixed reads: no transaction of its own, the cursor fully
    // consumed inside call, and columns mapped by position.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MultipleQueryProduct>>() {
      @Override
      public List<MultipleQueryProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<MultipleQueryProduct> _result = new ArrayList<MultipleQueryProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MultipleQueryProduct _item_1;
            _item_1 = new MultipleQueryProduct();
            final String _tmpId;
            // Positions 0 to 23 refer to this method's own SELECT, which today lists the same
            // columns in the same order as the other fixed product queries.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item_1.setId(_tmpId);
            final String _tmpPName;
            if (_cursor.isNull(1)) {
              _tmpPName = null;
            } else {
              _tmpPName = _cursor.getString(1);
            }
            _item_1.setPName(_tmpPName);
            final String _tmpBarCode;
            if (_cursor.isNull(2)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(2);
            }
            _item_1.setBarCode(_tmpBarCode);
            final String _tmpMnemonicCode;
            if (_cursor.isNull(3)) {
              _tmpMnemonicCode = null;
            } else {
              _tmpMnemonicCode = _cursor.getString(3);
            }
            _item_1.setMnemonicCode(_tmpMnemonicCode);
            final String _tmpCoverImageAddress;
            if (_cursor.isNull(4)) {
              _tmpCoverImageAddress = null;
            } else {
              _tmpCoverImageAddress = _cursor.getString(4);
            }
            _item_1.setCoverImageAddress(_tmpCoverImageAddress);
            final String _tmpPType;
            if (_cursor.isNull(5)) {
              _tmpPType = null;
            } else {
              _tmpPType = _cursor.getString(5);
            }
            _item_1.setPType(_tmpPType);
            final String _tmpWeightWay;
            if (_cursor.isNull(6)) {
              _tmpWeightWay = null;
            } else {
              _tmpWeightWay = _cursor.getString(6);
            }
            _item_1.setWeightWay(_tmpWeightWay);
            final String _tmpSubNo;
            if (_cursor.isNull(7)) {
              _tmpSubNo = null;
            } else {
              _tmpSubNo = _cursor.getString(7);
            }
            _item_1.setSubNo(_tmpSubNo);
            final String _tmpShortName;
            if (_cursor.isNull(8)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(8);
            }
            _item_1.setShortName(_tmpShortName);
            final String _tmpCategoryId;
            if (_cursor.isNull(9)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(9);
            }
            _item_1.setCategoryId(_tmpCategoryId);
            final String _tmpBrandId;
            if (_cursor.isNull(10)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(10);
            }
            _item_1.setBrandId(_tmpBrandId);
            final String _tmpSpecId;
            if (_cursor.isNull(11)) {
              _tmpSpecId = null;
            } else {
              _tmpSpecId = _cursor.getString(11);
            }
            _item_1.setSpecId(_tmpSpecId);
            final String _tmpSalePrice;
            if (_cursor.isNull(12)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(12);
            }
            _item_1.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(13)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(13);
            }
            _item_1.setVipPrice(_tmpVipPrice);
            final String _tmpOverSellFlag;
            if (_cursor.isNull(14)) {
              _tmpOverSellFlag = null;
            } else {
              _tmpOverSellFlag = _cursor.getString(14);
            }
            _item_1.setOverSellFlag(_tmpOverSellFlag);
            final String _tmpInvNum;
            if (_cursor.isNull(15)) {
              _tmpInvNum = null;
            } else {
              _tmpInvNum = _cursor.getString(15);
            }
            _item_1.setInvNum(_tmpInvNum);
            final String _tmpCategoryName;
            if (_cursor.isNull(16)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(16);
            }
            _item_1.setCategoryName(_tmpCategoryName);
            final String _tmpBrandName;
            if (_cursor.isNull(17)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(17);
            }
            _item_1.setBrandName(_tmpBrandName);
            final String _tmpUnitId;
            if (_cursor.isNull(18)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(18);
            }
            _item_1.setUnitId(_tmpUnitId);
            final String _tmpUnitName;
            if (_cursor.isNull(19)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(19);
            }
            _item_1.setUnitName(_tmpUnitName);
            final String _tmpTimePriceFlag;
            if (_cursor.isNull(20)) {
              _tmpTimePriceFlag = null;
            } else {
              _tmpTimePriceFlag = _cursor.getString(20);
            }
            _item_1.setTimePriceFlag(_tmpTimePriceFlag);
            final String _tmpPackageType;
            if (_cursor.isNull(21)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(21);
            }
            _item_1.setPackageType(_tmpPackageType);
            final String _tmpSpecType;
            if (_cursor.isNull(22)) {
              _tmpSpecType = null;
            } else {
              _tmpSpecType = _cursor.getString(22);
            }
            _item_1.setSpecType(_tmpSpecType);
            final String _tmpSpecName;
            if (_cursor.isNull(23)) {
              _tmpSpecName = null;
            } else {
              _tmpSpecName = _cursor.getString(23);
            }
            _item_1.setSpecName(_tmpSpecName);
            // Duplicate barcodes in the input do not duplicate rows, because IN tests membership.
            // Each matching product row appears once for each join combination.
            _result.add(_item_1);
          }
          // Barcodes with no active product simply contribute no rows, and the caller gets an
          // empty list if none match.
          return _result;
        } finally {
          // As in every fixed-SQL method here, the cursor is closed first and the statement
          // released after.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the same query shape as queryNoCodeProductByCode, but selects products by p.id, and its
  // category joins are INNER, so a product without an active pcType '0' category is left out.
  // Results are ordered by categoryId then barCode, not in the order of pids. Each product can
  // return several rows, one per qualifying store spec row and join combination.
  @Override
  public Object queryProductsByPid(final List<String> pids,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT p.id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.pName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.barCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.mnemonicCode,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.coverImageAddress,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.pType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.weightWay,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.subNo,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.shortName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.categoryId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  p.brandId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.specId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.salePrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                  ps.vipPrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.overSellFlag,\"1\") AS overSellFlag,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pi.invNum,0.0) AS invNum,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pc.pcName, \"\") AS categoryName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pb.pbName, \"\") AS brandName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pu.id, \"\") AS unitId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pu.puName, \"\") AS unitName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.timePriceFlag,\"0\") AS timePriceFlag,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.packageType,\"0\") AS packageType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(pe.specType,\"0\") AS specType,");
    _stringBuilder.append("\n");
    _stringBuilder.append("               IFNULL(sp.specName,\"\") AS specName");
    _stringBuilder.append("\n");
    _stringBuilder.append("             FROM pos_product_store_relation ps  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             INNER JOIN pos_product p ON ps.productId = p.id   ");
    _stringBuilder.append("\n");
    // These joins are INNER where queryNoCodeProductByCode uses LEFT, so a product must have an
    // active category relation and a matching active pcType '0' category to appear.
    _stringBuilder.append("             INNER JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND  pcr.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             INNER JOIN pos_product_category pc ON pcr.categoryId = pc.id AND  pc.dataStatus = '1' AND pc.pcType = '0' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND  pb.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND  pu.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND  pe.dataStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND  sp.psStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("             LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ps.spStatus = '1'");
    _stringBuilder.append("\n");
    _stringBuilder.append("                AND p.pStatus ='1' ");
    _stringBuilder.append("\n");
    // The match is on product id, so every active store spec row of each listed product is
    // returned, not just one row per id.
    _stringBuilder.append("                AND p.id in (");
    // The argument count equals pids.size(). A null pids list throws here before any query runs.
    final int _inputSize = pids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                p.categoryId, p.barCode;");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from index 1. A null id is bound as NULL and matches no product,
    // since p.id IN (NULL) is never true.
    for (String _item : pids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MultipleQueryProduct>>() {
      @Override
      public List<MultipleQueryProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is pre-sized from the row count, which can be larger than pids.size() because
          // one id may match several rows.
          final List<MultipleQueryProduct> _result = new ArrayList<MultipleQueryProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MultipleQueryProduct _item_1;
            _item_1 = new MultipleQueryProduct();
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            // setId receives the product id, which repeats on every spec row of the same product,
            // so rows are told apart by specId.
            _item_1.setId(_tmpId);
            final String _tmpPName;
            if (_cursor.isNull(1)) {
              _tmpPName = null;
            } else {
              _tmpPName = _cursor.getString(1);
            }
            _item_1.setPName(_tmpPName);
            final String _tmpBarCode;
            if (_cursor.isNull(2)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(2);
            }
            _item_1.setBarCode(_tmpBarCode);
            final String _tmpMnemonicCode;
            if (_cursor.isNull(3)) {
              _tmpMnemonicCode = null;
            } else {
              _tmpMnemonicCode = _cursor.getString(3);
            }
            _item_1.setMnemonicCode(_tmpMnemonicCode);
            final String _tmpCoverImageAddress;
            if (_cursor.isNull(4)) {
              _tmpCoverImageAddress = null;
            } else {
              _tmpCoverImageAddress = _cursor.getString(4);
            }
            _item_1.setCoverImageAddress(_tmpCoverImageAddress);
            final String _tmpPType;
            if (_cursor.isNull(5)) {
              _tmpPType = null;
            } else {
              _tmpPType = _cursor.getString(5);
            }
            _item_1.setPType(_tmpPType);
            final String _tmpWeightWay;
            if (_cursor.isNull(6)) {
              _tmpWeightWay = null;
            } else {
              _tmpWeightWay = _cursor.getString(6);
            }
            _item_1.setWeightWay(_tmpWeightWay);
            final String _tmpSubNo;
            if (_cursor.isNull(7)) {
              _tmpSubNo = null;
            } else {
              _tmpSubNo = _cursor.getString(7);
            }
            _item_1.setSubNo(_tmpSubNo);
            final String _tmpShortName;
            if (_cursor.isNull(8)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(8);
            }
            _item_1.setShortName(_tmpShortName);
            final String _tmpCategoryId;
            if (_cursor.isNull(9)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(9);
            }
            _item_1.setCategoryId(_tmpCategoryId);
            final String _tmpBrandId;
            if (_cursor.isNull(10)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(10);
            }
            _item_1.setBrandId(_tmpBrandId);
            final String _tmpSpecId;
            if (_cursor.isNull(11)) {
              _tmpSpecId = null;
            } else {
              _tmpSpecId = _cursor.getString(11);
            }
            _item_1.setSpecId(_tmpSpecId);
            final String _tmpSalePrice;
            if (_cursor.isNull(12)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(12);
            }
            _item_1.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(13)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(13);
            }
            _item_1.setVipPrice(_tmpVipPrice);
            final String _tmpOverSellFlag;
            if (_cursor.isNull(14)) {
              _tmpOverSellFlag = null;
            } else {
              _tmpOverSellFlag = _cursor.getString(14);
            }
            _item_1.setOverSellFlag(_tmpOverSellFlag);
            final String _tmpInvNum;
            if (_cursor.isNull(15)) {
              _tmpInvNum = null;
            } else {
              _tmpInvNum = _cursor.getString(15);
            }
            _item_1.setInvNum(_tmpInvNum);
            final String _tmpCategoryName;
            if (_cursor.isNull(16)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(16);
            }
            _item_1.setCategoryName(_tmpCategoryName);
            final String _tmpBrandName;
            if (_cursor.isNull(17)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(17);
            }
            _item_1.setBrandName(_tmpBrandName);
            final String _tmpUnitId;
            if (_cursor.isNull(18)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(18);
            }
            _item_1.setUnitId(_tmpUnitId);
            final String _tmpUnitName;
            if (_cursor.isNull(19)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(19);
            }
            _item_1.setUnitName(_tmpUnitName);
            final String _tmpTimePriceFlag;
            if (_cursor.isNull(20)) {
              _tmpTimePriceFlag = null;
            } else {
              _tmpTimePriceFlag = _cursor.getString(20);
            }
            _item_1.setTimePriceFlag(_tmpTimePriceFlag);
            final String _tmpPackageType;
            if (_cursor.isNull(21)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(21);
            }
            _item_1.setPackageType(_tmpPackageType);
            final String _tmpSpecType;
            if (_cursor.isNull(22)) {
              _tmpSpecType = null;
            } else {
              _tmpSpecType = _cursor.getString(22);
            }
            _item_1.setSpecType(_tmpSpecType);
            final String _tmpSpecName;
            if (_cursor.isNull(23)) {
              _tmpSpecName = null;
            } else {
              _tmpSpecName = _cursor.getString(23);
            }
            _item_1.setSpecName(_tmpSpecName);
            _result.add(_item_1);
          }
          // Rows arrive grouped by category, and the list is empty when none of the ids match an
          // active product.
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool on both the normal and the
          // exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds one active product by barcode, using the same joins as queryProductsByPid. The
  // comparison uses COLLATE NOCASE, so ASCII letter case is ignored. Only the first cursor row is
  // mapped. If several rows match, the one that sorts first by barCode is returned, and among rows
  // with equal barcodes the choice is not defined. No match, or a null barCode, resolves to null.
  @Override
  public Object queryOneProductByCode(final String barCode,
      final Continuation<? super MultipleQueryProduct> $completion) {
    // Unlike the list queries, this SQL is one constant, because it has no IN list whose size
    // varies from call to call.
    final String _sql = "SELECT p.id,\n"
            + "                   p.pName,\n"
            + "                   p.barCode,\n"
            + "                   p.mnemonicCode,\n"
            + "                   p.coverImageAddress,\n"
            + "                   p.pType,\n"
            + "                   p.weightWay,\n"
            + "                   p.subNo,\n"
            + "                   p.shortName,\n"
            + "                   p.categoryId,\n"
            + "                   p.brandId,\n"
            + "                   ps.specId,\n"
            + "                   ps.salePrice,\n"
            + "                   ps.vipPrice,\n"
            + "                   IFNULL(pe.overSellFlag,\"1\") AS overSellFlag,\n"
            + "                   IFNULL(pi.invNum,0.0) AS invNum,\n"
            + "                   IFNULL(pc.pcName, \"\") AS categoryName,\n"
            + "                   IFNULL(pb.pbName, \"\") AS brandName,\n"
            + "                   IFNULL(pu.id, \"\") AS unitId,\n"
            + "               IFNULL(pu.puName, \"\") AS unitName,\n"
            + "                   IFNULL(pe.timePriceFlag,\"0\") AS timePriceFlag,\n"
            + "                   IFNULL(pe.packageType,\"0\") AS packageType,\n"
            + "                   IFNULL(pe.specType,\"0\") AS specType,\n"
            + "                   IFNULL(sp.specName,\"\") AS specName\n"
            + "                FROM pos_product_store_relation ps\n"
            + "                INNER JOIN pos_product p ON ps.productId = p.id\n"
            + "                INNER JOIN pos_product_category_relation pcr ON ps.specId = pcr.specId AND  pcr.dataStatus = '1'\n"
            + "                INNER JOIN pos_product_category pc ON pcr.categoryId = pc.id AND  pc.dataStatus = '1' AND pc.pcType = '0' \n"
            + "                LEFT JOIN pos_product_brand pb ON p.brandId = pb.id AND  pb.dataStatus = '1'\n"
            + "                LEFT JOIN pos_product_unit pu ON p.unitId = pu.id AND  pu.dataStatus = '1'\n"
            + "                LEFT JOIN pos_product_extra pe ON p.id = pe.productId AND  pe.dataStatus = '1'\n"
            + "                LEFT JOIN pos_product_spec sp ON p.id = sp.productId AND  sp.psStatus = '1'\n"
            + "                LEFT JOIN pos_product_inventory pi ON p.id = pi.productId AND ps.specId = pi.specId AND pi.dataStatus != '99'\n"
            + "            WHERE\n"
            + "                ps.spStatus = '1'\n"
            + "                AND p.pStatus ='1' \n"
            + "                AND p.barCode COLLATE NOCASE = ?\n"
            + "            ORDER BY \n"
            + "                 p.barCode;";
    // The statement is sized for the single barcode argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null barCode is bound as NULL; the NOCASE comparison with NULL is never true, so the call
    // resolves to null.
    if (barCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable returns a single object, so Room resumes $completion with either one
    // MultipleQueryProduct or null.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<MultipleQueryProduct>() {
      @Override
      public MultipleQueryProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // These positions are fixed by the SELECT list above. The names only label them and are
          // not looked up on the cursor, so reordering the SELECT means renumbering these
          // constants.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfPName = 1;
          final int _cursorIndexOfBarCode = 2;
          final int _cursorIndexOfMnemonicCode = 3;
          final int _cursorIndexOfCoverImageAddress = 4;
          final int _cursorIndexOfPType = 5;
          final int _cursorIndexOfWeightWay = 6;
          final int _cursorIndexOfSubNo = 7;
          final int _cursorIndexOfShortName = 8;
          final int _cursorIndexOfCategoryId = 9;
          final int _cursorIndexOfBrandId = 10;
          final int _cursorIndexOfSpecId = 11;
          final int _cursorIndexOfSalePrice = 12;
          final int _cursorIndexOfVipPrice = 13;
          final int _cursorIndexOfOverSellFlag = 14;
          final int _cursorIndexOfInvNum = 15;
          final int _cursorIndexOfCategoryName = 16;
          final int _cursorIndexOfBrandName = 17;
          final int _cursorIndexOfUnitId = 18;
          final int _cursorIndexOfUnitName = 19;
          final int _cursorIndexOfTimePriceFlag = 20;
          final int _cursorIndexOfPackageType = 21;
          final int _cursorIndexOfSpecType = 22;
          final int _cursorIndexOfSpecName = 23;
          final MultipleQueryProduct _result;
          // moveToFirst returns false on an empty cursor, and that is the only path to a null
          // result.
          if (_cursor.moveToFirst()) {
            _result = new MultipleQueryProduct();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpPName;
            if (_cursor.isNull(_cursorIndexOfPName)) {
              _tmpPName = null;
            } else {
              _tmpPName = _cursor.getString(_cursorIndexOfPName);
            }
            _result.setPName(_tmpPName);
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            _result.setBarCode(_tmpBarCode);
            final String _tmpMnemonicCode;
            if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
              _tmpMnemonicCode = null;
            } else {
              _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
            }
            _result.setMnemonicCode(_tmpMnemonicCode);
            final String _tmpCoverImageAddress;
            if (_cursor.isNull(_cursorIndexOfCoverImageAddress)) {
              _tmpCoverImageAddress = null;
            } else {
              _tmpCoverImageAddress = _cursor.getString(_cursorIndexOfCoverImageAddress);
            }
            _result.setCoverImageAddress(_tmpCoverImageAddress);
            final String _tmpPType;
            if (_cursor.isNull(_cursorIndexOfPType)) {
              _tmpPType = null;
            } else {
              _tmpPType = _cursor.getString(_cursorIndexOfPType);
            }
            _result.setPType(_tmpPType);
            final String _tmpWeightWay;
            if (_cursor.isNull(_cursorIndexOfWeightWay)) {
              _tmpWeightWay = null;
            } else {
              _tmpWeightWay = _cursor.getString(_cursorIndexOfWeightWay);
            }
            _result.setWeightWay(_tmpWeightWay);
            final String _tmpSubNo;
            if (_cursor.isNull(_cursorIndexOfSubNo)) {
              _tmpSubNo = null;
            } else {
              _tmpSubNo = _cursor.getString(_cursorIndexOfSubNo);
            }
            _result.setSubNo(_tmpSubNo);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _result.setShortName(_tmpShortName);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _result.setCategoryId(_tmpCategoryId);
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            _result.setBrandId(_tmpBrandId);
            final String _tmpSpecId;
            if (_cursor.isNull(_cursorIndexOfSpecId)) {
              _tmpSpecId = null;
            } else {
              _tmpSpecId = _cursor.getString(_cursorIndexOfSpecId);
            }
            _result.setSpecId(_tmpSpecId);
            final String _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _result.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(_cursorIndexOfVipPrice)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(_cursorIndexOfVipPrice);
            }
            _result.setVipPrice(_tmpVipPrice);
            final String _tmpOverSellFlag;
            if (_cursor.isNull(_cursorIndexOfOverSellFlag)) {
              _tmpOverSellFlag = null;
            } else {
              _tmpOverSellFlag = _cursor.getString(_cursorIndexOfOverSellFlag);
            }
            _result.setOverSellFlag(_tmpOverSellFlag);
            final String _tmpInvNum;
            if (_cursor.isNull(_cursorIndexOfInvNum)) {
              _tmpInvNum = null;
            } else {
              _tmpInvNum = _cursor.getString(_cursorIndexOfInvNum);
            }
            _result.setInvNum(_tmpInvNum);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _result.setCategoryName(_tmpCategoryName);
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            _result.setBrandName(_tmpBrandName);
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            _result.setUnitId(_tmpUnitId);
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            _result.setUnitName(_tmpUnitName);
            final String _tmpTimePriceFlag;
            if (_cursor.isNull(_cursorIndexOfTimePriceFlag)) {
              _tmpTimePriceFlag = null;
            } else {
              _tmpTimePriceFlag = _cursor.getString(_cursorIndexOfTimePriceFlag);
            }
            _result.setTimePriceFlag(_tmpTimePriceFlag);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            _result.setPackageType(_tmpPackageType);
            final String _tmpSpecType;
            if (_cursor.isNull(_cursorIndexOfSpecType)) {
              _tmpSpecType = null;
            } else {
              _tmpSpecType = _cursor.getString(_cursorIndexOfSpecType);
            }
            _result.setSpecType(_tmpSpecType);
            final String _tmpSpecName;
            if (_cursor.isNull(_cursorIndexOfSpecName)) {
              _tmpSpecName = null;
            } else {
              _tmpSpecName = _cursor.getString(_cursorIndexOfSpecName);
            }
            _result.setSpecName(_tmpSpecName);
          } else {
            // The result is null, not an empty MultipleQueryProduct, when no row matched.
            _result = null;
          }
          // At most one row is read; any further matching rows are discarded without being mapped.
          return _result;
        } finally {
          // The cursor is closed and the statement released whether a row was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs a caller-built SupportSQLiteQuery and maps whatever columns it returns onto
  // MultipleQueryProduct by column name. Any of the 24 known columns the query leaves out is
  // skipped, so that field keeps the value the new object starts with; unknown extra columns are
  // ignored. The SQL text and its bindings belong to the caller, so no pooled statement is
  // acquired or released here.
  @Override
  public Object loadProductListBy(final SupportSQLiteQuery internalQuery,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MultipleQueryProduct>>() {
      @Override
      public List<MultipleQueryProduct> call() throws Exception {
        // The query is passed through unchanged. Its column names, not their positions, decide the
        // mapping, so any expression in the SELECT needs an alias such as IFNULL(...) AS invNum to
        // reach the matching setter.
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          // getColumnIndex returns -1 for a column the query does not produce. These lookups run
          // once per call, before the row loop, and the indexes are reused for every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfPName = CursorUtil.getColumnIndex(_cursor, "pName");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndex(_cursor, "barCode");
          final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndex(_cursor, "mnemonicCode");
          final int _cursorIndexOfCoverImageAddress = CursorUtil.getColumnIndex(_cursor, "coverImageAddress");
          final int _cursorIndexOfPType = CursorUtil.getColumnIndex(_cursor, "pType");
          final int _cursorIndexOfWeightWay = CursorUtil.getColumnIndex(_cursor, "weightWay");
          final int _cursorIndexOfSubNo = CursorUtil.getColumnIndex(_cursor, "subNo");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(_cursor, "brandId");
          final int _cursorIndexOfSpecId = CursorUtil.getColumnIndex(_cursor, "specId");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndex(_cursor, "salePrice");
          final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndex(_cursor, "vipPrice");
          final int _cursorIndexOfOverSellFlag = CursorUtil.getColumnIndex(_cursor, "overSellFlag");
          final int _cursorIndexOfInvNum = CursorUtil.getColumnIndex(_cursor, "invNum");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "categoryName");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brandName");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndex(_cursor, "unitName");
          final int _cursorIndexOfTimePriceFlag = CursorUtil.getColumnIndex(_cursor, "timePriceFlag");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndex(_cursor, "packageType");
          final int _cursorIndexOfSpecType = CursorUtil.getColumnIndex(_cursor, "specType");
          final int _cursorIndexOfSpecName = CursorUtil.getColumnIndex(_cursor, "specName");
          // The list is sized from the row count of the caller's query, which may include paging
          // of its own.
          final List<MultipleQueryProduct> _result = new ArrayList<MultipleQueryProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MultipleQueryProduct _item;
            _item = new MultipleQueryProduct();
            // A -1 index skips both the read and the setter, so a query that omits id leaves id on
            // every item at the object's initial value.
            if (_cursorIndexOfId != -1) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
            }
            if (_cursorIndexOfPName != -1) {
              final String _tmpPName;
              if (_cursor.isNull(_cursorIndexOfPName)) {
                _tmpPName = null;
              } else {
                _tmpPName = _cursor.getString(_cursorIndexOfPName);
              }
              _item.setPName(_tmpPName);
            }
            if (_cursorIndexOfBarCode != -1) {
              final String _tmpBarCode;
              if (_cursor.isNull(_cursorIndexOfBarCode)) {
                _tmpBarCode = null;
              } else {
                _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
              }
              _item.setBarCode(_tmpBarCode);
            }
            if (_cursorIndexOfMnemonicCode != -1) {
              final String _tmpMnemonicCode;
              if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
                _tmpMnemonicCode = null;
              } else {
                _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
              }
              _item.setMnemonicCode(_tmpMnemonicCode);
            }
            if (_cursorIndexOfCoverImageAddress != -1) {
              final String _tmpCoverImageAddress;
              if (_cursor.isNull(_cursorIndexOfCoverImageAddress)) {
                _tmpCoverImageAddress = null;
              } else {
                _tmpCoverImageAddress = _cursor.getString(_cursorIndexOfCoverImageAddress);
              }
              _item.setCoverImageAddress(_tmpCoverImageAddress);
            }
            if (_cursorIndexOfPType != -1) {
              final String _tmpPType;
              if (_cursor.isNull(_cursorIndexOfPType)) {
                _tmpPType = null;
              } else {
                _tmpPType = _cursor.getString(_cursorIndexOfPType);
              }
              _item.setPType(_tmpPType);
            }
            if (_cursorIndexOfWeightWay != -1) {
              final String _tmpWeightWay;
              if (_cursor.isNull(_cursorIndexOfWeightWay)) {
                _tmpWeightWay = null;
              } else {
                _tmpWeightWay = _cursor.getString(_cursorIndexOfWeightWay);
              }
              _item.setWeightWay(_tmpWeightWay);
            }
            if (_cursorIndexOfSubNo != -1) {
              final String _tmpSubNo;
              if (_cursor.isNull(_cursorIndexOfSubNo)) {
                _tmpSubNo = null;
              } else {
                _tmpSubNo = _cursor.getString(_cursorIndexOfSubNo);
              }
              _item.setSubNo(_tmpSubNo);
            }
            if (_cursorIndexOfShortName != -1) {
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              _item.setShortName(_tmpShortName);
            }
            if (_cursorIndexOfCategoryId != -1) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmpCategoryId);
            }
            if (_cursorIndexOfBrandId != -1) {
              final String _tmpBrandId;
              if (_cursor.isNull(_cursorIndexOfBrandId)) {
                _tmpBrandId = null;
              } else {
                _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
              }
              _item.setBrandId(_tmpBrandId);
            }
            if (_cursorIndexOfSpecId != -1) {
              final String _tmpSpecId;
              if (_cursor.isNull(_cursorIndexOfSpecId)) {
                _tmpSpecId = null;
              } else {
                _tmpSpecId = _cursor.getString(_cursorIndexOfSpecId);
              }
              _item.setSpecId(_tmpSpecId);
            }
            if (_cursorIndexOfSalePrice != -1) {
              final String _tmpSalePrice;
              if (_cursor.isNull(_cursorIndexOfSalePrice)) {
                _tmpSalePrice = null;
              } else {
                _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
              }
              _item.setSalePrice(_tmpSalePrice);
            }
            if (_cursorIndexOfVipPrice != -1) {
              final String _tmpVipPrice;
              if (_cursor.isNull(_cursorIndexOfVipPrice)) {
                _tmpVipPrice = null;
              } else {
                _tmpVipPrice = _cursor.getString(_cursorIndexOfVipPrice);
              }
              _item.setVipPrice(_tmpVipPrice);
            }
            if (_cursorIndexOfOverSellFlag != -1) {
              final String _tmpOverSellFlag;
              if (_cursor.isNull(_cursorIndexOfOverSellFlag)) {
                _tmpOverSellFlag = null;
              } else {
                _tmpOverSellFlag = _cursor.getString(_cursorIndexOfOverSellFlag);
              }
              _item.setOverSellFlag(_tmpOverSellFlag);
            }
            if (_cursorIndexOfInvNum != -1) {
              final String _tmpInvNum;
              if (_cursor.isNull(_cursorIndexOfInvNum)) {
                _tmpInvNum = null;
              } else {
                // As in the fixed queries, invNum is read with getString, so a numeric column from
                // the caller's SQL arrives as text.
                _tmpInvNum = _cursor.getString(_cursorIndexOfInvNum);
              }
              _item.setInvNum(_tmpInvNum);
            }
            if (_cursorIndexOfCategoryName != -1) {
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              _item.setCategoryName(_tmpCategoryName);
            }
            if (_cursorIndexOfBrandName != -1) {
              final String _tmpBrandName;
              if (_cursor.isNull(_cursorIndexOfBrandName)) {
                _tmpBrandName = null;
              } else {
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
              }
              _item.setBrandName(_tmpBrandName);
            }
            if (_cursorIndexOfUnitId != -1) {
              final String _tmpUnitId;
              if (_cursor.isNull(_cursorIndexOfUnitId)) {
                _tmpUnitId = null;
              } else {
                _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
              }
              _item.setUnitId(_tmpUnitId);
            }
            if (_cursorIndexOfUnitName != -1) {
              final String _tmpUnitName;
              if (_cursor.isNull(_cursorIndexOfUnitName)) {
                _tmpUnitName = null;
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
              }
              _item.setUnitName(_tmpUnitName);
            }
            if (_cursorIndexOfTimePriceFlag != -1) {
              final String _tmpTimePriceFlag;
              if (_cursor.isNull(_cursorIndexOfTimePriceFlag)) {
                _tmpTimePriceFlag = null;
              } else {
                _tmpTimePriceFlag = _cursor.getString(_cursorIndexOfTimePriceFlag);
              }
              _item.setTimePriceFlag(_tmpTimePriceFlag);
            }
            if (_cursorIndexOfPackageType != -1) {
              final String _tmpPackageType;
              if (_cursor.isNull(_cursorIndexOfPackageType)) {
                _tmpPackageType = null;
              } else {
                _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
              }
              _item.setPackageType(_tmpPackageType);
            }
            if (_cursorIndexOfSpecType != -1) {
              final String _tmpSpecType;
              if (_cursor.isNull(_cursorIndexOfSpecType)) {
                _tmpSpecType = null;
              } else {
                _tmpSpecType = _cursor.getString(_cursorIndexOfSpecType);
              }
              _item.setSpecType(_tmpSpecType);
            }
            if (_cursorIndexOfSpecName != -1) {
              final String _tmpSpecName;
              if (_cursor.isNull(_cursorIndexOfSpecName)) {
                _tmpSpecName = null;
              } else {
                _tmpSpecName = _cursor.getString(_cursorIndexOfSpecName);
              }
              _item.setSpecName(_tmpSpecName);
            }
            // Every cursor row yields an item, even a row in which none of the known columns was
            // present.
            _result.add(_item);
          }
          // The list is returned in the caller's ORDER BY, or in SQLite's own order if the query
          // has none.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object passed in stays with the caller.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Maps results exactly as loadProductListBy does: it runs the caller's SupportSQLiteQuery
  // without a transaction and fills each MultipleQueryProduct from the columns found by name.
  // Which products are returned, how they are filtered and how they are sorted is decided entirely
  // by the SQL in internalQuery; nothing here adds a name condition.
  @Override
  public Object queryProductsByName(final SupportSQLiteQuery internalQuery,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MultipleQueryProduct>>() {
      @Override
      public List<MultipleQueryProduct> call() throws Exception {
        // The caller's query and bindings are run as given. Its column aliases must match the
        // names looked up below, or those fields are left unset.
        final Cursor _cursor = DBUtil.query(db, internalQuery, false, null);
        try {
          // The same 24 lookups as in loadProductListBy. A rename in one method has to be repeated
          // in the other to keep the two mappings alike.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfPName = CursorUtil.getColumnIndex(_cursor, "pName");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndex(_cursor, "barCode");
          final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndex(_cursor, "mnemonicCode");
          final int _cursorIndexOfCoverImageAddress = CursorUtil.getColumnIndex(_cursor, "coverImageAddress");
          final int _cursorIndexOfPType = CursorUtil.getColumnIndex(_cursor, "pType");
          final int _cursorIndexOfWeightWay = CursorUtil.getColumnIndex(_cursor, "weightWay");
          final int _cursorIndexOfSubNo = CursorUtil.getColumnIndex(_cursor, "subNo");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndex(_cursor, "shortName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndex(_cursor, "brandId");
          final int _cursorIndexOfSpecId = CursorUtil.getColumnIndex(_cursor, "specId");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndex(_cursor, "salePrice");
          final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndex(_cursor, "vipPrice");
          final int _cursorIndexOfOverSellFlag = CursorUtil.getColumnIndex(_cursor, "overSellFlag");
          final int _cursorIndexOfInvNum = CursorUtil.getColumnIndex(_cursor, "invNum");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "categoryName");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brandName");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndex(_cursor, "unitId");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndex(_cursor, "unitName");
          final int _cursorIndexOfTimePriceFlag = CursorUtil.getColumnIndex(_cursor, "timePriceFlag");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndex(_cursor, "packageType");
          final int _cursorIndexOfSpecType = CursorUtil.getColumnIndex(_cursor, "specType");
          final int _cursorIndexOfSpecName = CursorUtil.getColumnIndex(_cursor, "specName");
          final List<MultipleQueryProduct> _result = new ArrayList<MultipleQueryProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MultipleQueryProduct _item;
            _item = new MultipleQueryProduct();
            // Each field is guarded separately, so a query returning only id and pName yields
            // items with just those two fields set.
            if (_cursorIndexOfId != -1) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
            }
            if (_cursorIndexOfPName != -1) {
              final String _tmpPName;
              if (_cursor.isNull(_cursorIndexOfPName)) {
                _tmpPName = null;
              } else {
                _tmpPName = _cursor.getString(_cursorIndexOfPName);
              }
              _item.setPName(_tmpPName);
            }
            if (_cursorIndexOfBarCode != -1) {
              final String _tmpBarCode;
              if (_cursor.isNull(_cursorIndexOfBarCode)) {
                _tmpBarCode = null;
              } else {
                _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
              }
              _item.setBarCode(_tmpBarCode);
            }
            if (_cursorIndexOfMnemonicCode != -1) {
              final String _tmpMnemonicCode;
              if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
                _tmpMnemonicCode = null;
              } else {
                _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
              }
              _item.setMnemonicCode(_tmpMnemonicCode);
            }
            if (_cursorIndexOfCoverImageAddress != -1) {
              final String _tmpCoverImageAddress;
              if (_cursor.isNull(_cursorIndexOfCoverImageAddress)) {
                _tmpCoverImageAddress = null;
              } else {
                _tmpCoverImageAddress = _cursor.getString(_cursorIndexOfCoverImageAddress);
              }
              _item.setCoverImageAddress(_tmpCoverImageAddress);
            }
            if (_cursorIndexOfPType != -1) {
              final String _tmpPType;
              if (_cursor.isNull(_cursorIndexOfPType)) {
                _tmpPType = null;
              } else {
                _tmpPType = _cursor.getString(_cursorIndexOfPType);
              }
              _item.setPType(_tmpPType);
            }
            if (_cursorIndexOfWeightWay != -1) {
              final String _tmpWeightWay;
              if (_cursor.isNull(_cursorIndexOfWeightWay)) {
                _tmpWeightWay = null;
              } else {
                _tmpWeightWay = _cursor.getString(_cursorIndexOfWeightWay);
              }
              _item.setWeightWay(_tmpWeightWay);
            }
            if (_cursorIndexOfSubNo != -1) {
              final String _tmpSubNo;
              if (_cursor.isNull(_cursorIndexOfSubNo)) {
                _tmpSubNo = null;
              } else {
                _tmpSubNo = _cursor.getString(_cursorIndexOfSubNo);
              }
              _item.setSubNo(_tmpSubNo);
            }
            if (_cursorIndexOfShortName != -1) {
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              _item.setShortName(_tmpShortName);
            }
            if (_cursorIndexOfCategoryId != -1) {
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              _item.setCategoryId(_tmpCategoryId);
            }
            if (_cursorIndexOfBrandId != -1) {
              final String _tmpBrandId;
              if (_cursor.isNull(_cursorIndexOfBrandId)) {
                _tmpBrandId = null;
              } else {
                _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
              }
              _item.setBrandId(_tmpBrandId);
            }
            if (_cursorIndexOfSpecId != -1) {
              final String _tmpSpecId;
              if (_cursor.isNull(_cursorIndexOfSpecId)) {
                _tmpSpecId = null;
              } else {
                _tmpSpecId = _cursor.getString(_cursorIndexOfSpecId);
              }
              _item.setSpecId(_tmpSpecId);
            }
            if (_cursorIndexOfSalePrice != -1) {
              final String _tmpSalePrice;
              if (_cursor.isNull(_cursorIndexOfSalePrice)) {
                _tmpSalePrice = null;
              } else {
                _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
              }
              _item.setSalePrice(_tmpSalePrice);
            }
            if (_cursorIndexOfVipPrice != -1) {
              final String _tmpVipPrice;
              if (_cursor.isNull(_cursorIndexOfVipPrice)) {
                _tmpVipPrice = null;
              } else {
                _tmpVipPrice = _cursor.getString(_cursorIndexOfVipPrice);
              }
              _item.setVipPrice(_tmpVipPrice);
            }
            if (_cursorIndexOfOverSellFlag != -1) {
              final String _tmpOverSellFlag;
              if (_cursor.isNull(_cursorIndexOfOverSellFlag)) {
                _tmpOverSellFlag = null;
              } else {
                _tmpOverSellFlag = _cursor.getString(_cursorIndexOfOverSellFlag);
              }
              _item.setOverSellFlag(_tmpOverSellFlag);
            }
            if (_cursorIndexOfInvNum != -1) {
              final String _tmpInvNum;
              if (_cursor.isNull(_cursorIndexOfInvNum)) {
                _tmpInvNum = null;
              } else {
                _tmpInvNum = _cursor.getString(_cursorIndexOfInvNum);
              }
              // invNum again arrives as text, whatever type the caller's SQL gives it.
              _item.setInvNum(_tmpInvNum);
            }
            if (_cursorIndexOfCategoryName != -1) {
              final String _tmpCategoryName;
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
              _item.setCategoryName(_tmpCategoryName);
            }
            if (_cursorIndexOfBrandName != -1) {
              final String _tmpBrandName;
              if (_cursor.isNull(_cursorIndexOfBrandName)) {
                _tmpBrandName = null;
              } else {
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
              }
              _item.setBrandName(_tmpBrandName);
            }
            if (_cursorIndexOfUnitId != -1) {
              final String _tmpUnitId;
              if (_cursor.isNull(_cursorIndexOfUnitId)) {
                _tmpUnitId = null;
              } else {
                _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
              }
              _item.setUnitId(_tmpUnitId);
            }
            if (_cursorIndexOfUnitName != -1) {
              final String _tmpUnitName;
              if (_cursor.isNull(_cursorIndexOfUnitName)) {
                _tmpUnitName = null;
              } else {
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
              }
              _item.setUnitName(_tmpUnitName);
            }
            if (_cursorIndexOfTimePriceFlag != -1) {
              final String _tmpTimePriceFlag;
              if (_cursor.isNull(_cursorIndexOfTimePriceFlag)) {
                _tmpTimePriceFlag = null;
              } else {
                _tmpTimePriceFlag = _cursor.getString(_cursorIndexOfTimePriceFlag);
              }
              _item.setTimePriceFlag(_tmpTimePriceFlag);
            }
            if (_cursorIndexOfPackageType != -1) {
              final String _tmpPackageType;
              if (_cursor.isNull(_cursorIndexOfPackageType)) {
                _tmpPackageType = null;
              } else {
                _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
              }
              _item.setPackageType(_tmpPackageType);
            }
            if (_cursorIndexOfSpecType != -1) {
              final String _tmpSpecType;
              if (_cursor.isNull(_cursorIndexOfSpecType)) {
                _tmpSpecType = null;
              } else {
                _tmpSpecType = _cursor.getString(_cursorIndexOfSpecType);
              }
              _item.setSpecType(_tmpSpecType);
            }
            if (_cursorIndexOfSpecName != -1) {
              final String _tmpSpecName;
              if (_cursor.isNull(_cursorIndexOfSpecName)) {
                _tmpSpecName = null;
              } else {
                _tmpSpecName = _cursor.getString(_cursorIndexOfSpecName);
              }
              _item.setSpecName(_tmpSpecName);
            }
            // Items are added in cursor order, with no deduplication by id or specId.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even if a read throws. The caller's query needs no
          // release here.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Hands the call straight to the interface's own body with the same arguments. Unlike
  // loadLabelListByCid, it is not wrapped in withTransaction, so any queries that body makes each
  // run as separate reads.
  @Override
  public Object loadPListByCList(final List<String> goodsIgnoreCodes, final List<String> cid,
      final boolean onlyFB, final String sortType, final int pIndex, final int row,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    // Passing this lets the interface body call back into the query methods above on the same DAO
    // instance, and $completion passes through untouched.
    return XSaleProductDao.DefaultImpls.loadPListByCList(XSaleProductDao_Impl.this, goodsIgnoreCodes, cid, onlyFB, sortType, pIndex, row, $completion);
  }

  // Hands the call to the interface's body without a transaction. $completion is passed through,
  // so the caller receives exactly what that body produces.
  @Override
  public Object queryProductsByNameBuildQuery(final String sortType, final String name,
      final Continuation<? super List<MultipleQueryProduct>> $completion) {
    // Passing this gives the interface body access to the query methods above on the same
    // database.
    return XSaleProductDao.DefaultImpls.queryProductsByNameBuildQuery(XSaleProductDao_Impl.this, sortType, name, $completion);
  }

  // Reports that this DAO needs no Room type converters: every value is bound as a String or a
  // long and read back as a String. Collections.emptyList returns an immutable list, so callers
  // cannot add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Turns saved values back into typed objects, with one instance per conversion picked by the
 * constructor's id. invoke dispatches on that id to a single branch. Simple branches wrap a boxed
 * Int or Float. List-shaped branches read entries by position and pass nested entries to restore
 * functions from ValueConverters, so a composite value is rebuilt by several converters in turn.
 * Two branches instead take a ModuleEvent, run a query over saved_widget_entity and map each row
 * to a SavedWidgetEntity. Apart from id, no state is kept between calls.
 */
package unnamed

import java.util.Locale

/**
 * Restores values from their saved form; [id] selects which conversion runs.
 */
public class ValueFactory(@JvmField public val id: Int) : Function1<Any?, Any?> {
    /**
     * The casts to generic types such as Map<String, List<Any?>> and List<ItemRange> only check
     * the outer class at run time, so a wrong element type is not caught here but when the element
     * is later used.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: Any?): Any? = when (id) {
        // Only checks the argument: a null or a Listener passes, any other type throws, and the
        // result is always Unit.
        0 -> {
            p1 as Listener?
            Unit
        }
        // Same check as branch 0 but for a Boolean; because the target type is non-null, a null
        // argument throws as well.
        1 -> {
            p1 as Boolean
            Unit
        }
        // The map is wrapped as it is; its keys and list contents are not checked at this point.
        2 -> {
            Store(p1 as Map<String, List<Any?>>)
        }
        // Reads the rows whose refreshType and widgetType match the two bound strings and returns
        // them as a list of SavedWidgetEntity in cursor order; no matching rows gives an empty
        // list.
        3 -> {
            p1 as ModuleEvent
            // The query text holds two ? placeholders, and they are filled by position below:
            // index 1 is refreshType and index 2 is widgetType.
            val _cursor: Cursor = p1.query("SELECT * FROM saved_widget_entity WHERE refreshType = ? AND widgetType = ?")
            try {
                val _argIndex: Int = 1
                _cursor.bindString(_argIndex, "everyDay")
                var _argIndex_1: Int = 2
                _cursor.bindString(_argIndex_1, "bubbles")
                // Column positions are looked up once by name before the loop, so each row is read
                // by index and the order of columns in the table does not matter.
                val _cursorIndexOfId: Int = UiHelpers.getRowIndexForMessage(_cursor, "id")
                val _cursorIndexOfLocalResourceId: Int = UiHelpers.getRowIndexForMessage(_cursor, "localResourceId")
                val _cursorIndexOfResourceId: Int = UiHelpers.getRowIndexForMessage(_cursor, "resourceId")
                val _cursorIndexOfResourceName: Int = UiHelpers.getRowIndexForMessage(_cursor, "resourceName")
                val _cursorIndexOfDownloadPath: Int = UiHelpers.getRowIndexForMessage(_cursor, "downloadPath")
                val _cursorIndexOfSizeType: Int = UiHelpers.getRowIndexForMessage(_cursor, "sizeType")
                val _cursorIndexOfTemplate: Int = UiHelpers.getRowIndexForMessage(_cursor, "template")
                val _cursorIndexOfModelFilePath: Int = UiHelpers.getRowIndexForMessage(_cursor, "modelFilePath")
                val _cursorIndexOfCustomize: Int = UiHelpers.getRowIndexForMessage(_cursor, "customize")
                val _cursorIndexOfOrder: Int = UiHelpers.getRowIndexForMessage(_cursor, "order")
                val _cursorIndexOfCreateDate: Int = UiHelpers.getRowIndexForMessage(_cursor, "createDate")
                val _cursorIndexOfUpdateDate: Int = UiHelpers.getRowIndexForMessage(_cursor, "updateDate")
                val _cursorIndexOfPay: Int = UiHelpers.getRowIndexForMessage(_cursor, "pay")
                val _cursorIndexOfSuperscript: Int = UiHelpers.getRowIndexForMessage(_cursor, "superscript")
                val _cursorIndexOfResourceLockType: Int = UiHelpers.getRowIndexForMessage(_cursor, "resourceLockType")
                val _cursorIndexOfWidgetType: Int = UiHelpers.getRowIndexForMessage(_cursor, "widgetType")
                val _cursorIndexOfRefreshType: Int = UiHelpers.getRowIndexForMessage(_cursor, "refreshType")
                val _result: MutableList<SavedWidgetEntity> = mutableListOf<SavedWidgetEntity>()
                // moveToNext returns false once past the last row, so the loop also ends at once
                // on an empty result.
                while (_cursor.moveToNext()) {
                    val _item: SavedWidgetEntity
                    val _tmpId: String
                    // id, downloadPath, modelFilePath and template are read without an isNull
                    // check; every other column goes through isNull and becomes null when empty.
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                    val _tmpLocalResourceId: String?
                    if (_cursor.isNull(_cursorIndexOfLocalResourceId)) {
                        _tmpLocalResourceId = null
                    } else {
                        _tmpLocalResourceId = _cursor.getString(_cursorIndexOfLocalResourceId)
                    }
                    val _tmpResourceId: String?
                    if (_cursor.isNull(_cursorIndexOfResourceId)) {
                        _tmpResourceId = null
                    } else {
                        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId)
                    }
                    val _tmpResourceName: String?
                    if (_cursor.isNull(_cursorIndexOfResourceName)) {
                        _tmpResourceName = null
                    } else {
                        _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName)
                    }
                    val _tmpDownloadPath: String
                    _tmpDownloadPath = _cursor.getString(_cursorIndexOfDownloadPath)
                    val _tmpSizeType: String?
                    if (_cursor.isNull(_cursorIndexOfSizeType)) {
                        _tmpSizeType = null
                    } else {
                        _tmpSizeType = _cursor.getString(_cursorIndexOfSizeType)
                    }
                    val _tmp: Int
                    // template is stored as an integer and any non-zero value counts as true, e.g.
                    // 1 or 2 both give true and 0 gives false.
                    _tmp = _cursor.getLong(_cursorIndexOfTemplate).toInt()
                    val _tmpTemplate: Boolean
                    _tmpTemplate = _tmp != 0
                    val _tmpModelFilePath: String
                    _tmpModelFilePath = _cursor.getString(_cursorIndexOfModelFilePath)
                    val _tmpCustomize: String?
                    if (_cursor.isNull(_cursorIndexOfCustomize)) {
                        _tmpCustomize = null
                    } else {
                        _tmpCustomize = _cursor.getString(_cursorIndexOfCustomize)
                    }
                    val _tmpOrder: Int?
                    if (_cursor.isNull(_cursorIndexOfOrder)) {
                        _tmpOrder = null
                    } else {
                        _tmpOrder = _cursor.getLong(_cursorIndexOfOrder).toInt()
                    }
                    val _tmpCreateDate: Long?
                    if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                        _tmpCreateDate = null
                    } else {
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate)
                    }
                    val _tmpUpdateDate: Long?
                    if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                        _tmpUpdateDate = null
                    } else {
                        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate)
                    }
                    // pay has three states: a NULL column stays null, 0 gives false, and any other
                    // number gives true.
                    val _tmp_1: Int?
                    if (_cursor.isNull(_cursorIndexOfPay)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfPay).toInt()
                    }
                    val _tmpPay: Boolean?
                    if (_tmp_1 == null) {
                        _tmpPay = null
                    } else {
                        _tmpPay = _tmp_1 != 0
                    }
                    val _tmpSuperscript: Int?
                    if (_cursor.isNull(_cursorIndexOfSuperscript)) {
                        _tmpSuperscript = null
                    } else {
                        _tmpSuperscript = _cursor.getLong(_cursorIndexOfSuperscript).toInt()
                    }
                    val _tmpResourceLockType: String?
                    if (_cursor.isNull(_cursorIndexOfResourceLockType)) {
                        _tmpResourceLockType = null
                    } else {
                        _tmpResourceLockType = _cursor.getString(_cursorIndexOfResourceLockType)
                    }
                    val _tmpWidgetType: String?
                    if (_cursor.isNull(_cursorIndexOfWidgetType)) {
                        _tmpWidgetType = null
                    } else {
                        _tmpWidgetType = _cursor.getString(_cursorIndexOfWidgetType)
                    }
                    val _tmpRefreshType: String?
                    if (_cursor.isNull(_cursorIndexOfRefreshType)) {
                        _tmpRefreshType = null
                    } else {
                        _tmpRefreshType = _cursor.getString(_cursorIndexOfRefreshType)
                    }
                    // The constructor takes the seventeen values in the same order the column
                    // indexes were looked up, so adding a column means changing both lists.
                    _item =
                        SavedWidgetEntity(_tmpId,_tmpLocalResourceId,_tmpResourceId,_tmpResourceName,_tmpDownloadPath,_tmpSizeType,_tmpTemplate,_tmpModelFilePath,_tmpCustomize,_tmpOrder,_tmpCreateDate,_tmpUpdateDate,_tmpPay,_tmpSuperscript,_tmpResourceLockType,_tmpWidgetType,_tmpRefreshType)
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
            }
        }
        // Same row mapping as branch 3, but over every row with no filter and no bound arguments,
        // newest createDate first.
        4 -> {
            p1 as ModuleEvent
            // Nothing is bound on this cursor, because the query has no placeholders.
            val _cursor_1: Cursor = p1.query("SELECT * FROM saved_widget_entity ORDER BY createDate DESC")
            try {
                val _cursorIndexOfId_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "id")
                val _cursorIndexOfLocalResourceId_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "localResourceId")
                val _cursorIndexOfResourceId_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "resourceId")
                val _cursorIndexOfResourceName_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "resourceName")
                val _cursorIndexOfDownloadPath_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "downloadPath")
                val _cursorIndexOfSizeType_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "sizeType")
                val _cursorIndexOfTemplate_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "template")
                val _cursorIndexOfModelFilePath_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "modelFilePath")
                val _cursorIndexOfCustomize_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "customize")
                val _cursorIndexOfOrder_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "order")
                val _cursorIndexOfCreateDate_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "createDate")
                val _cursorIndexOfUpdateDate_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "updateDate")
                val _cursorIndexOfPay_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "pay")
                val _cursorIndexOfSuperscript_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "superscript")
                val _cursorIndexOfResourceLockType_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "resourceLockType")
                val _cursorIndexOfWidgetType_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "widgetType")
                val _cursorIndexOfRefreshType_1: Int = UiHelpers.getRowIndexForMessage(_cursor_1, "refreshType")
                val _result_1: MutableList<SavedWidgetEntity> = mutableListOf<SavedWidgetEntity>()
                while (_cursor_1.moveToNext()) {
                    val _item_1: SavedWidgetEntity
                    val _tmpId_1: String
                    _tmpId_1 = _cursor_1.getString(_cursorIndexOfId_1)
                    val _tmpLocalResourceId_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfLocalResourceId_1)) {
                        _tmpLocalResourceId_1 = null
                    } else {
                        _tmpLocalResourceId_1 = _cursor_1.getString(_cursorIndexOfLocalResourceId_1)
                    }
                    val _tmpResourceId_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfResourceId_1)) {
                        _tmpResourceId_1 = null
                    } else {
                        _tmpResourceId_1 = _cursor_1.getString(_cursorIndexOfResourceId_1)
                    }
                    val _tmpResourceName_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfResourceName_1)) {
                        _tmpResourceName_1 = null
                    } else {
                        _tmpResourceName_1 = _cursor_1.getString(_cursorIndexOfResourceName_1)
                    }
                    val _tmpDownloadPath_1: String
                    _tmpDownloadPath_1 = _cursor_1.getString(_cursorIndexOfDownloadPath_1)
                    val _tmpSizeType_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfSizeType_1)) {
                        _tmpSizeType_1 = null
                    } else {
                        _tmpSizeType_1 = _cursor_1.getString(_cursorIndexOfSizeType_1)
                    }
                    val _tmp_2: Int
                    // Same rule as in branch 3: non-zero means true.
                    _tmp_2 = _cursor_1.getLong(_cursorIndexOfTemplate_1).toInt()
                    val _tmpTemplate_1: Boolean
                    _tmpTemplate_1 = _tmp_2 != 0
                    val _tmpModelFilePath_1: String
                    _tmpModelFilePath_1 = _cursor_1.getString(_cursorIndexOfModelFilePath_1)
                    val _tmpCustomize_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfCustomize_1)) {
                        _tmpCustomize_1 = null
                    } else {
                        _tmpCustomize_1 = _cursor_1.getString(_cursorIndexOfCustomize_1)
                    }
                    val _tmpOrder_1: Int?
                    if (_cursor_1.isNull(_cursorIndexOfOrder_1)) {
                        _tmpOrder_1 = null
                    } else {
                        _tmpOrder_1 = _cursor_1.getLong(_cursorIndexOfOrder_1).toInt()
                    }
                    val _tmpCreateDate_1: Long?
                    if (_cursor_1.isNull(_cursorIndexOfCreateDate_1)) {
                        _tmpCreateDate_1 = null
                    } else {
                        _tmpCreateDate_1 = _cursor_1.getLong(_cursorIndexOfCreateDate_1)
                    }
                    val _tmpUpdateDate_1: Long?
                    if (_cursor_1.isNull(_cursorIndexOfUpdateDate_1)) {
                        _tmpUpdateDate_1 = null
                    } else {
                        _tmpUpdateDate_1 = _cursor_1.getLong(_cursorIndexOfUpdateDate_1)
                    }
                    // Same three-state reading of pay as in branch 3.
                    val _tmp_3: Int?
                    if (_cursor_1.isNull(_cursorIndexOfPay_1)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor_1.getLong(_cursorIndexOfPay_1).toInt()
                    }
                    val _tmpPay_1: Boolean?
                    if (_tmp_3 == null) {
                        _tmpPay_1 = null
                    } else {
                        _tmpPay_1 = _tmp_3 != 0
                    }
                    val _tmpSuperscript_1: Int?
                    if (_cursor_1.isNull(_cursorIndexOfSuperscript_1)) {
                        _tmpSuperscript_1 = null
                    } else {
                        _tmpSuperscript_1 = _cursor_1.getLong(_cursorIndexOfSuperscript_1).toInt()
                    }
                    val _tmpResourceLockType_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfResourceLockType_1)) {
                        _tmpResourceLockType_1 = null
                    } else {
                        _tmpResourceLockType_1 = _cursor_1.getString(_cursorIndexOfResourceLockType_1)
                    }
                    val _tmpWidgetType_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfWidgetType_1)) {
                        _tmpWidgetType_1 = null
                    } else {
                        _tmpWidgetType_1 = _cursor_1.getString(_cursorIndexOfWidgetType_1)
                    }
                    val _tmpRefreshType_1: String?
                    if (_cursor_1.isNull(_cursorIndexOfRefreshType_1)) {
                        _tmpRefreshType_1 = null
                    } else {
                        _tmpRefreshType_1 = _cursor_1.getString(_cursorIndexOfRefreshType_1)
                    }
                    _item_1 =
                        SavedWidgetEntity(_tmpId_1,_tmpLocalResourceId_1,_tmpResourceId_1,_tmpResourceName_1,_tmpDownloadPath_1,_tmpSizeType_1,_tmpTemplate_1,_tmpModelFilePath_1,_tmpCustomize_1,_tmpOrder_1,_tmpCreateDate_1,_tmpUpdateDate_1,_tmpPay_1,_tmpSuperscript_1,_tmpResourceLockType_1,_tmpWidgetType_1,_tmpRefreshType_1)
                    _result_1.add(_item_1)
                }
                _result_1
            } finally {
                // Closed in finally for the same reason as the cursor in branch 3.
                _cursor_1.close()
            }
        }
        // Identity: the argument is returned unchanged, including null.
        5 -> {
            p1
        }
        6 -> {
            // Expects at least four entries in the order left, top, right, bottom; a shorter list
            // throws on the missing index.
            p1 as List<*>
            val _fieldLeft: Any? = p1[0]
            // The same restore function is used for all four sides.
            val _converter: Function1<Any, Any?> =
                ValueConverters.textStyleHolderConverter.restore as Function1<Any, Any?>
            val _returnValue: TextStyleHolder?
            if (_fieldLeft == false || _fieldLeft == null) {
                _returnValue = null
            } else {
                _returnValue = _converter.invoke(_fieldLeft) as TextStyleHolder
            }
            val _fieldTop: Any? = p1[1]
            val _returnValue_1: TextStyleHolder?
            if (_fieldTop == false || _fieldTop == null) {
                _returnValue_1 = null
            } else {
                _returnValue_1 = _converter.invoke(_fieldTop) as TextStyleHolder
            }
            val _fieldRight: Any? = p1[2]
            val _returnValue_2: TextStyleHolder?
            if (_fieldRight == false || _fieldRight == null) {
                _returnValue_2 = null
            } else {
                _returnValue_2 = _converter.invoke(_fieldRight) as TextStyleHolder
            }
            val _fieldBottom: Any? = p1[3]
            val _returnValue_3: TextStyleHolder?
            if (_fieldBottom == false || _fieldBottom == null) {
                _returnValue_3 = null
            } else {
                _returnValue_3 = _converter.invoke(_fieldBottom) as TextStyleHolder
            }
            // Arguments are passed as left, top, right, bottom, matching list indexes 0 to 3.
            VectorAnchor(_returnValue, _returnValue_1, _returnValue_2, _returnValue_3)
        }
        7 -> {
            // Entry 1 holds the annotations and entry 0 the text; the constructor takes them in
            // that order, annotations first.
            p1 as List<*>
            val _fieldTop_2: Any? = p1[1]
            val _converter_4: FieldConverter = ValueConverters.annotationsConverter
            val _returnValue_4: List<ItemRange>?
            if (_fieldTop_2 == false || _fieldTop_2 == null) {
                _returnValue_4 = null
            } else {
                _returnValue_4 = (_converter_4.restore as Function1<Any, Any?>).invoke(_fieldTop_2) as List<ItemRange>
            }
            // The text entry must be a non-null String, otherwise the cast throws.
            val _fieldLeft_2: String = p1[0] as String
            AnnotatedText(_returnValue_4, _fieldLeft_2)
        }
        8 -> {
            TextDecoration(p1 as Int)
        }
        9 -> {
            p1 as List<*>
            // Entries are cast to Number rather than Float, so a saved Integer or Double is also
            // accepted; for example [1, 2.5] gives FloatPair(1.0f, 2.5f).
            val first: Float = (p1[0] as Number).toFloat()
            val second: Float = (p1[1] as Number).toFloat()
            FloatPair(first, second)
        }
        10 -> {
            // Both entries go through the unitValueConverter restore function and are unwrapped to
            // their Long value before TextIndent is built.
            p1 as List<*>
            val _default: Any = TextIndent.None
            val _fieldLeft_3: Any? = p1[0]
            val _unitTypes: Array<UnitType> = UnitValue.unitTypes
            val _converter_5 = ValueConverters.unitValueConverter.restore
            val _returnValue_5: UnitValue?
            if (_fieldLeft_3 == null) {
                _returnValue_5 = null
            } else {
                _returnValue_5 = _converter_5.invoke(_fieldLeft_3) as UnitValue
            }
            // The wrapped Long is taken out, so TextIndent receives two raw values rather than
            // UnitValue objects.
            val _first: Long = _returnValue_5!!.value
            val _fieldTop_4: Any? = p1[1]
            val _returnValue_6: UnitValue?
            if (_fieldTop_4 == null) {
                _returnValue_6 = null
            } else {
                _returnValue_6 = _converter_5.invoke(_fieldTop_4) as UnitValue
            }
            val _second: Long = _returnValue_6!!.value
            // Argument order follows list order: entry 0 first, entry 1 second.
            TextIndent(_first, _second)
        }
        11 -> {
            val _default_1: Any = TextStyle.Default
            // The Int is wrapped as it is; no range check is done here.
            TextStyle(p1 as Int)
        }
        12 -> {
            FloatValue(p1 as Float)
        }
        13 -> {
            p1 as List<*>
            // Both entries must be boxed Ints. A Long or Double throws, unlike branch 9, which
            // accepts any Number.
            val _tmpStart: Int = p1[0] as Int
            val _tmpEnd: Int = p1[1] as Int
            // Start and end are combined into one value by IntPacking.packInts, and IndexRange
            // keeps only that packed result.
            IndexRange(IntPacking.packInts(_tmpStart, _tmpEnd))
        }
        14 -> {
            // Expects three entries: a color at index 0, an offset at index 1 and a Float at index
            // 2.
            p1 as List<*>
            val _default_2: Any = Shadow.None
            val _fieldLeft_5: Any? = p1[0]
            val _flag: Int = ColorHolder.flag
            val _returnValue_7: ColorHolder?
            if (_fieldLeft_5 == null) {
                _returnValue_7 = null
            } else if (_fieldLeft_5 == false) {
                _returnValue_7 = ColorHolder(ColorHolder.unspecified)
            } else {
                _returnValue_7 = ColorHolder(ColorMath.fromArgb(_fieldLeft_5 as Int))
            }
            // Only the packed Long is kept from the ColorHolder.
            val _color: Long = _returnValue_7!!.value
            val _fieldTop_6: Any? = p1[1]
            val _converter_8: TypedConverter = ValueConverters.offsetConverter
            val _returnValue_8: DpOffset?
            if (_fieldTop_6 == null) {
                _returnValue_8 = null
            } else {
                // The offset is rebuilt by the offsetConverter restore function and must be a
                // DpOffset; a null entry throws at the !! that follows.
                _returnValue_8 = _converter_8.restore.invoke(_fieldTop_6) as DpOffset
            }
            val _offset: Long = _returnValue_8!!.value
            // Must be a boxed Float; an Int or Double here throws.
            val _fieldRight_3: Float = p1[2] as Float
            // The Float from index 2 is the first constructor argument, followed by the color and
            // the offset.
            Shadow(_fieldRight_3, _color, _offset)
        }
        15 -> {
            Kind(p1 as Int)
        }
        16 -> {
            // Entry 0 is the text and entry 1 an optional VectorAnchor; the third constructor
            // argument is always null.
            p1 as List<*>
            val _tmpText: String = p1[0] as String
            val _tmpStyle: Any? = p1[1]
            val _converter_9: FieldConverter = ValueConverters.vectorAnchorConverter
            val _returnValue_9: VectorAnchor?
            if (_tmpStyle == false || _tmpStyle == null) {
                _returnValue_9 = null
            } else {
                _returnValue_9 = (_converter_9.restore as Function1<Any, Any?>).invoke(_tmpStyle) as VectorAnchor
            }
            Label(_tmpText, _returnValue_9, null)
        }
        17 -> {
            Index(p1 as Int)
        }
        18 -> {
            Count(p1 as Int)
        }
        19 -> {
            // Rebuilds a list of ItemRange element by element, keeping the order of the saved
            // list.
            p1 as List<*>
            // Sized to the saved list, since exactly one element is added per entry.
            val _destination: MutableList<ItemRange> = ArrayList<ItemRange>(p1.size)
            for (item in p1) {
                val _fieldLeft_7: Any? = item
                val _converter_10: FieldConverter = ValueConverters.itemRangeConverter
                val _returnValue_10: ItemRange?
                if (_fieldLeft_7 == false || _fieldLeft_7 == null) {
                    _returnValue_10 = null
                } else {
                    _returnValue_10 = (_converter_10.restore as Function1<Any, Any?>).invoke(_fieldLeft_7) as ItemRange
                }
                _destination.add(_returnValue_10!!)
            }
            _destination
        }
        20 -> {
            Weight(p1 as Int)
        }
        21 -> {
            Elevation(p1 as Int)
        }
        22 -> {
            // A bare false stands for an unspecified value; anything else must be a list of a
            // Float and a saved unit type.
            val _tmpUnitValue: UnitValue
            if (p1 == false) {
                _tmpUnitValue = UnitValue(UnitValue.Unspecified)
            } else {
                p1 as List<*>
                val _fieldLeft_9: Float = p1[0] as Float
                val _fieldTop_8: Any? = p1[1]
                val _converter_11: TypedConverter = ValueConverters.unitTypeConverter
                val _returnValue_11: UnitType?
                if (_fieldTop_8 == null) {
                    _returnValue_11 = null
                } else {
                    _returnValue_11 = _converter_11.restore.invoke(_fieldTop_8) as UnitType
                }
                // The Float and the unit type's own value are combined by UnitPacking.packUnit
                // into the single value held by UnitValue.
                _tmpUnitValue = UnitValue(UnitPacking.packUnit(_fieldLeft_9, _returnValue_11!!.value))
            }
            _tmpUnitValue
        }
        23 -> {
            // Codes 0 and 1 each map to their own constant, and every other input, including null
            // and non-Int values, maps to 0L.
            if (p1 == 0) {
                UnitType(8589934592L)
            } else if (p1 == 1) {
                UnitType(4294967296L)
            } else {
                UnitType(0L)
            }
        }
        24 -> {
            val _tmpOffset: DpOffset
            // Only the Boolean false selects the unspecified offset; any other non-list value
            // throws at the cast below.
            if (p1 == false) {
                // unspecified offset: both coordinates NaN
                _tmpOffset = DpOffset(9205357640488583168L)
            } else {
                p1 as List<*>
                // Both coordinates must be boxed Floats; a Double or Int entry throws.
                val _tmpX: Float = p1[0] as Float
                val _tmpY: Float = p1[1] as Float
                // x goes into the high 32 bits, y into the low 32 bits
                _tmpOffset = DpOffset(
                    (_tmpX.toRawBits().toLong() shl 32) or (_tmpY.toRawBits().toLong() and 0xffffffffL)
                )
            }
            _tmpOffset
        }
        25 -> {
            // Rebuilds each locale entry with the localeKeyConverter restore function and wraps
            // the list in a LocaleList, keeping the saved order.
            p1 as List<*>
            val _destination_1: MutableList<LocaleKey> = ArrayList<LocaleKey>(p1.size)
            for (item in p1) {
                val _fieldLeft_10: Any? = item
                val _converter_12: FieldConverter = ValueConverters.localeKeyConverter
                val _returnValue_12: LocaleKey?
                if (_fieldLeft_10 == false || _fieldLeft_10 == null) {
                    _returnValue_12 = null
                } else {
                    _returnValue_12 = (_converter_12.restore as Function1<Any, Any?>).invoke(_fieldLeft_10) as LocaleKey
                }
                _destination_1.add(_returnValue_12!!)
            }
            LocaleList(_destination_1)
        }
        26 -> {
            p1 as String
            // forLanguageTag does not throw on a bad tag; it falls back to the undetermined
            // locale, whose tag is "und".
            val locale: Locale = Locale.forLanguageTag(p1)
            // For example, "en_US" resolves to "und" because of the underscore, and so does an
            // input that is itself "und". The message is only printed to standard error, and a
            // LocaleKey with the undetermined locale is still returned.
            if (locale.toLanguageTag() == "und") {
                System.err.println("The language tag $p1 is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
            }
            LocaleKey(locale)
        }
        27 -> {
            p1 as List<*>
            // Same layout and anchor rule as branch 16, but the result is a Caption.
            val _tmpText_1: String = p1[0] as String
            val _tmpStyle_2: Any? = p1[1]
            val _converter_13: FieldConverter = ValueConverters.vectorAnchorConverter
            val _returnValue_13: VectorAnchor?
            if (_tmpStyle_2 == false || _tmpStyle_2 == null) {
                _returnValue_13 = null
            } else {
                _returnValue_13 = (_converter_13.restore as Function1<Any, Any?>).invoke(_tmpStyle_2) as VectorAnchor
            }
            Caption(_tmpText_1, _returnValue_13, null)
        }
        28 -> {
            // Expects three entries, each restored by its own converter: a float dimension, an int
            // dimension and a padding. Each is then unwrapped to its raw value.
            p1 as List<*>
            val _default_3: Any = Spacing.Zero
            val _fieldLeft_12: Any? = p1[0]
            val _defaultValue: Float = FloatDimension.defaultValue
            val _converter_14: TypedConverter = ValueConverters.floatDimensionConverter
            val _returnValue_14: FloatDimension?
            if (_fieldLeft_12 == null) {
                _returnValue_14 = null
            } else {
                _returnValue_14 = _converter_14.restore.invoke(_fieldLeft_12) as FloatDimension
            }
            val _first: Float = _returnValue_14!!.value
            val _fieldTop_10: Any? = p1[1]
            val _converter_15: TypedConverter = ValueConverters.intDimensionConverter
            val _returnValue_15: IntDimension?
            if (_fieldTop_10 == null) {
                _returnValue_15 = null
            } else {
                _returnValue_15 = _converter_15.restore.invoke(_fieldTop_10) as IntDimension
            }
            val _second: Int = _returnValue_15!!.value
            val _fieldBottom_2: Any? = p1[2]
            val _converter_16: TypedConverter = ValueConverters.paddingConverter
            val _returnValue_16: Padding?
            if (_fieldBottom_2 == null) {
                _returnValue_16 = null
            } else {
                _returnValue_16 = _converter_16.restore.invoke(_fieldBottom_2) as Padding
            }
            val _third: Int = _returnValue_16!!.value
            // Arguments follow list order, so swapping entries in the saved list silently mixes up
            // the three values.
            Spacing(_first, _second, _third)
        }
        else -> {
            // Every id not handled above lands here, including negative ones, so the argument must
            // be a Float.
            p1 as Float
            // The Float is validated before it is wrapped, so a value that FloatDimension.validate
            // rejects never becomes a FloatDimension.
            FloatDimension.validate(p1)
            FloatDimension(p1)
        }
    }
}

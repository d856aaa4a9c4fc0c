package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

//班次上传状态 0-未上传 1-上传成功 2-上传失败
enum class ShiftUploadStatusEnum(val status: String) {
    /**
     * A failed upload has its own code, distinct from never uploaded.
     */
    NOT_UPLOAD("0"), UPLOAD_SUCCESS("1"), UPLOAD_FAIL("2")
}

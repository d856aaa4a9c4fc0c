/*
 * Draws a ring of short rounded strokes around the view's centre and spins it, which makes a
 * looping busy indicator. An infinite linear animator from 0 to 360 writes the current angle and
 * asks for a redraw. onDraw turns the canvas by that angle and gives each stroke an alpha from its
 * angle on screen. The ring's radius is set from the view size in onSizeChanged and set again by
 * the length and width setters. Attaching the view to a window starts the spin, and detaching it
 * stops the spin.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import cn.pelvidor.lib.uikit.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class LineRotateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 可自定义属性
    private var lineCount = 8
    /**
     * Read from XML with getDimension, so a value set in a layout arrives in pixels.
     */
    private var lineLength = 10f
    private var lineWidth = 8f
    private var lineColor = Color.BLUE
    private var rotationSpeed = 1f
    private var minAlpha = 50
    private var maxAlpha = 255

    // 内部状态
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    private val rectF = RectF()
    private var centerX = 0f
    private var centerY = 0f
    private var currentRotation = 0f
    private var radius = 0f

    // 动画
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            // Cancelling leaves this at its last value, so a stopped ring stays at the angle where
            // it stopped.
            currentRotation = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        // 解析属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LineRotateProgressBar)
            lineCount = typedArray.getInt(R.styleable.LineRotateProgressBar_lineCount, lineCount)
            lineLength = typedArray.getDimension(R.styleable.LineRotateProgressBar_lineLength, lineLength)
            lineWidth = typedArray.getDimension(R.styleable.LineRotateProgressBar_lineWidth, lineWidth)
            lineColor = typedArray.getColor(R.styleable.LineRotateProgressBar_lineColor, lineColor)
            rotationSpeed = typedArray.getFloat(R.styleable.LineRotateProgressBar_rotationSpeed, rotationSpeed)
            // The duration only changes when the attribute is present. Without it the animator
            // keeps its 1500 ms even though the speed field holds 1.
            if (typedArray.hasValue(R.styleable.LineRotateProgressBar_rotationSpeed)) {
                setRotationSpeed(rotationSpeed)
            }
            minAlpha = typedArray.getInt(R.styleable.LineRotateProgressBar_minAlpha, minAlpha)
            maxAlpha = typedArray.getInt(R.styleable.LineRotateProgressBar_maxAlpha, maxAlpha)
            typedArray.recycle()
        }

        // 初始化画笔
        setupPaint()
    }

    private fun setupPaint() {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = lineColor
        paint.strokeWidth = lineWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算中心和半径
        centerX = w / 2f
        centerY = h / 2f
        // The line length and stroke width are taken off so the outer end and its round cap stay
        // inside the view. For example, w=200 and h=100 with the defaults give 50-10-8=32, so
        // strokes run from radius 32 to 42.
        radius = (min(w, h) / 2f) - lineLength - lineWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 保存画布状态
        canvas.save()

        // 应用旋转动画
        canvas.rotate(currentRotation, centerX, centerY)

        // 绘制所有线条
        val angleStep = 360f / lineCount

        // With a count of zero the loop does not run and nothing is drawn.
        for (i in 0 until lineCount) {
            val angle = i * angleStep
            // Rotation plus offset is the stroke's angle on screen, so the fade stays fixed on
            // screen while the strokes move through it. For example, rotation 90 and offset 315
            // give 45/360=0.125, so the alpha is 50+205*0.125, which truncates to 75.
            val alphaRatio = ((currentRotation + angle) % 360) / 360f
            val alpha = (minAlpha + (maxAlpha - minAlpha) * alphaRatio).toInt()

            // 设置透明度
            paint.alpha = alpha

            // 计算线条的起点和终点
            val startX = centerX + radius * cos(Math.toRadians(angle.toDouble())).toFloat()
            val startY = centerY + radius * sin(Math.toRadians(angle.toDouble())).toFloat()
            val endX = centerX + (radius + lineLength) * cos(Math.toRadians(angle.toDouble())).toFloat()
            val endY = centerY + (radius + lineLength) * sin(Math.toRadians(angle.toDouble())).toFloat()

            // 绘制线条
            canvas.drawLine(startX, startY, endX, endY, paint)
        }

        // 恢复画布状态
        canvas.restore()
    }

    // 开始动画
    fun startAnimation() {
        // The guard keeps a second call from restarting the cycle at angle 0.
        if (!animator.isRunning) {
            animator.start()
        }
    }

    // 停止动画
    fun stopAnimation() {
        if (animator.isRunning) {
            animator.cancel()
        }
    }

    // 设置线条数量
    fun setLineCount(count: Int) {
        lineCount = count
        invalidate()
    }

    // 设置线条长度
    fun setLineLength(length: Float) {
        lineLength = length
        // Before layout, width and height are 0, which gives a negative radius until onSizeChanged
        // sets it again.
        radius = (min(width, height) / 2f) - lineLength - lineWidth
        invalidate()
    }

    // 设置线条宽度
    fun setLineWidth(width: Float) {
        lineWidth = width
        paint.strokeWidth = width
        // getWidth() is called directly because the parameter named width hides the view property.
        radius = (min(getWidth(), height) / 2f) - lineLength - lineWidth
        invalidate()
    }

    // 设置颜色
    fun setLineColor(color: Int) {
        lineColor = color
        paint.color = color
        invalidate()
    }

    // 设置旋转速度
    fun setRotationSpeed(speed: Float) {
        rotationSpeed = speed
        // For example, speed 1 gives 360/1*16=5760 ms per turn, and speed 2 gives 2880 ms. A
        // larger value gives a faster spin.
        animator.duration = (360 / speed * 16).toLong() // 计算每个周期的时间
    }

    // 检查是否正在动画中
    fun isAnimating(): Boolean = animator.isRunning

    // 当视图被添加到窗口时开始动画
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    // 当视图从窗口移除时停止动画
    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    // 设置透明度范围
    fun setAlphaRange(min: Int, max: Int) {
        // Each bound is clamped to 0..255 on its own and the two are not ordered. If min is above
        // max, the fade runs the other way.
        minAlpha = min.coerceIn(0, 255)
        maxAlpha = max.coerceIn(0, 255)
        invalidate()
    }
}

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Relatórios de teste</h2>
<form method="post" action="${pageContext.request.contextPath}/TesteServletHelper">
	<input type="hidden" name="acao" value="1"/> <button type="submit">Relatório em Excel</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/TesteServletHelper">
	<input type="hidden" name="acao" value="2"/> <button type="submit">Relatório em PDF</button>
</form>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Nota fiscal eletrônica</h2>
<form method="post" action="${pageContext.request.contextPath}/ConsultarNotaFiscalEletronicaServletHelper">
	<input type="hidden" name="acao" value="1"/>
	<button type="submit">Consultar notas fiscais eletrônicas</button>
</form>

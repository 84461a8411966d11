<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Perguntas frequentes</h2>
<jsp:include page="/ConsultarFAQServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Texto <input type="text" name="textoConsulta" value="${param.textoConsulta}"/>
	Assunto <input type="text" name="codAssunto" value="${param.codAssunto}"/>
	<button type="submit">Consultar</button>
</form>
<p:tabela titulo="Assuntos" valor="${assuntosPerguntasFaq}"/>
<p:tabela titulo="Perguntas" valor="${perguntasFrequentes}"/>
<form method="post" action="${pageContext.request.contextPath}/ConsultarFAQServletHelper">
	<input type="hidden" name="acao" value="2"/>
	Código da pergunta <input type="text" name="codigoPergunta"/> <button type="submit">Ver resposta</button>
</form>
